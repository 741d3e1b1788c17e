/*
 * Serializable class holding nothing but its serialVersionUID.
 */
package com.fenterix.em.onuprofilemgmt.common.model;

import java.io.Serializable;

public class ProfileDataTblModel implements Serializable {
    private static final long serialVersionUID = -2454248873109844068L;
}
