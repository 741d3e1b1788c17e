/*
 * Groups the name pairs for a network element, its version and its type into one value object.
 * Equality and hashing cover all three pairs and allow any of them to be null. Since NamePair
 * compares by name only, two objects whose pairs have the same names are equal.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;


public class UPMNEInfo {
  NamePair NENamePair;
  NamePair NEVersionNamePair;
  NamePair NETypeNamePair;

  public UPMNEInfo( NamePair NENamePair,
                    NamePair NEVersionNamePair,
                    NamePair NETypeNamePair ) {
    this.NENamePair = NENamePair;
    this.NEVersionNamePair = NEVersionNamePair;
    this.NETypeNamePair = NETypeNamePair;
  }
  public NamePair getNENamePair() {
    return NENamePair;
  }
  public void setNENamePair( NamePair NENamePair ) {
    this.NENamePair = NENamePair;
  }
  public NamePair getNEVersionNamePair() {
    return NEVersionNamePair;
  }
  public void setNEVersionNamePair( NamePair NEVersionNamePair ) {
    this.NEVersionNamePair = NEVersionNamePair;
  }
  public NamePair getNETypeNamePair() {
    return NETypeNamePair;
  }
  public void setNETypeNamePair( NamePair NETypeNamePair ) {
    this.NETypeNamePair = NETypeNamePair;
  }

  /**
   * Two null pairs in the same position count as matching, while null against non-null does not.
   * Each non-null pair is compared by its name through NamePair.equals.
   */
  public boolean equals( Object obj ) {
    if ( !( obj instanceof UPMNEInfo ) ) {
                    return false;
    }
    if ( obj == null ) {
                    return false;
    }
    UPMNEInfo neinfo = ( UPMNEInfo ) obj;
    if ( this.getNENamePair() == null ) {
                    if ( null != neinfo.getNENamePair() ) {
                                    return false;
                    }
    }
    else if ( !this.getNENamePair().equals( neinfo.getNENamePair() ) ) {
                    return false;
    }
    if ( this.getNEVersionNamePair() == null ) {
                    if ( null != neinfo.getNEVersionNamePair() ) {
                                    return false;
                    }
    }
    else if ( !this.getNEVersionNamePair().equals( neinfo.getNEVersionNamePair() ) ) {
                    return false;
    }
    if ( this.getNETypeNamePair() == null ) {
                    if ( null !=neinfo.getNETypeNamePair() ) {
                                    return false;
                    }
    }
    else if ( !this.getNETypeNamePair().equals( neinfo.getNETypeNamePair() ) ) {
                    return false;
    }

    return true;
}

  /**
   * Combines the three pair hashes, with 0 for a null pair, so it stays consistent with equals.
   * For example, with all three null the result is 17 * 31 * 31 * 31 = 506447.
   */
  public int hashCode() {
    int result = 17;
    result = 31 * result + ( NENamePair == null ? 0 : NENamePair.hashCode() );
    result = 31 * result + ( NEVersionNamePair == null ? 0 : NEVersionNamePair.hashCode() );
    result = 31 * result + ( NETypeNamePair == null ? 0 : NETypeNamePair.hashCode() );
    return result;
  }

}
