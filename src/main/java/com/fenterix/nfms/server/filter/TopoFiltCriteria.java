package com.fenterix.nfms.server.filter;

import com.fenterix.nfms.util.VersionPattern;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Criteria for filtering the NE objects in a topo. The id identifies the
 * filter and the version is matched through a version pattern.
 */
public final class TopoFiltCriteria implements Serializable
{
  /** The criteria ID */
  private String id;

  /** The version string */
  private String version;

  /** ipAddress */
  private String ipAddress = "";

  /** version pattern object for matching version */
  private transient VersionPattern versionPattern;

  /**
   * Constructor for this class.
   *
   * @param id The criteria ID
   * @param version The version string
   * @throws NullPointerException if id or version is null
   */
  public TopoFiltCriteria(String id, String version)
  {
    // Both id and version are required; a null in either throws before any field is set, so a
    // half-built instance never exists.
    if (id != null && version != null)
    {
      this.id = id;
      this.version = version;
      // The pattern is built from version here but is transient, so readObject must rebuild it the
      // same way.
      this.versionPattern = new VersionPattern(version);
    }
    else
    {
      throw new NullPointerException();
    }
  }

  /**
   * Constructor for this class.
   *
   * @param id The criteria ID
   * @param version The version string
   * @param ipAddress The ip address
   * @throws NullPointerException if id or version is null
   */
  public TopoFiltCriteria(String id, String version, String ipAddress)
  {
    if (id != null && version != null)
    {
      this.id = id;
      this.version = version;
      this.versionPattern = new VersionPattern(version);
      // ipAddress is not checked, so a null argument replaces the empty-string default and
      // getIpAddress can then return null.
      this.ipAddress = ipAddress;
    }
    else
    {
      throw new NullPointerException();
    }
  }

  /**
   * Get the ipAddress object.
   * @return the ip address
   */
  public String getIpAddress()
  {
    return this.ipAddress;
  }

  /**
   * Method to get the ID of the criteria
   * @return the id of the criteria
   */
  public String getId()
  {
    return this.id;
  }

  /**
  * Method to get the version of the criteria
  * @return the version of the criteria
  */
  public String getVersion()
  {
    return version;
  }

  /**
   * Gets the version pattern object.
   * @return the version pattern object
   */
  public VersionPattern getVersionPattern()
  {
    return versionPattern;
  }

  /**
   * Costomize deserialization.
   * @param in input stream
   * @throws IOException IO error occurs
   * @throws ClassNotFoundException class is not found
   */
  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    // versionPattern is transient and comes back null from the stream; it is rebuilt after
    // defaultReadObject has restored version, so getVersionPattern works on deserialized copies.
    this.versionPattern = new VersionPattern(this.version);
  }

  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
      buffer.append("TopoFiltCriteria(");
      buffer.append("id=").append(id);
      buffer.append(", version=").append(version);
      buffer.append(", ipAddress=").append(ipAddress);
      buffer.append(")");
    return buffer.toString();
  }
}
