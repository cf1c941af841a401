/*
 * Maps each zone member kind to its short repository code, and maps codes back to kinds.
 */
package com.obroren.dcm.zoning.common.model;

public enum ZoneMemberType {

	WWN {

        @Override
		public short toRepositoryType() {
			return 0x2;
		}
	},
	D_P {
        @Override
		public short toRepositoryType() {
			return 0x4;
		}
	},
	ALIAS {
        @Override
		public short toRepositoryType() {
			return 0x6;
		}
	},
	VIRTUAL_PORT_WWN {
		@Override
		public short toRepositoryType() {

			return 0x8;
		}
	};

	public abstract short toRepositoryType();

	/**
	 * The inverse of toRepositoryType: codes 2, 4, 6 and 8 map back to their kinds, and any other
	 * code throws a RuntimeException.
	 */
	public static ZoneMemberType toZoneMemberType(short typeValue) {
      if (typeValue == 0x4) {
    	 return D_P;
      } else if (typeValue == 0x2) {
    	 return WWN;
      } else if (typeValue == 0x6) {
    	  return ALIAS;
      } else if (typeValue == 0x8) {
    	  return VIRTUAL_PORT_WWN;
      } else {
         throw new RuntimeException("Invalid ZoneMember type?: " + typeValue);
      }
	}
}
