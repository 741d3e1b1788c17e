/*
 * Map key pairing a data source id with an item name; two keys are equal only when both the id and
 * the item match.
 */
package com.fenterix.inms.upm.server.dataprofile.services;

class FieldNameKey {

	public FieldNameKey(int dataSourceId, String item) {
		this.dataSourceId = dataSourceId;
		this.item = item;
	}

	public int getDataSourceId() {
		return dataSourceId;
	}

	public String getItem() {
		return item;
	}

	public boolean equals(Object o) {
		if (o instanceof FieldNameKey) {
			if (((FieldNameKey) o).getDataSourceId() == this.dataSourceId) {
				return item.equals(((FieldNameKey) o).getItem());
			}
		}
		return false;
	}

	public int hashCode() {
		// Hashes the joined text, so id 3 with item "cpu" hashes as "3,cpu" and equal keys give
		// equal hashes.
		return (dataSourceId + "," + item).hashCode();
	}

	int dataSourceId = 0;

	String item = "";
}
