package com.obroren.dcm.common.util.hiercomp;

/**
 * Used to identify objects within a hierarchy in diff operations.
 */
public interface HierDiffIdentifiable {

     /**
      * Connects key fields when a HierDiffId is built.
      */
     String STD_KEY_FIELD_CONNECTOR="_";
     /**
      * An object must have an HierDiffId that is derived from an identity.
      * Key field must need to be unique within an object hierarchy involving primFieldKeyPairs
      * 
      * @return a non-null HierDiffId
      */
     public String getHierDiffId();
}
