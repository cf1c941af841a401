/*
 * Maps each zoning operation to a short string key and a default readable phrase, with every
 * constant overriding the two abstract methods to supply them. getKeyFor turns a key string back
 * into a constant by comparing it with each constant's key, so the key strings are the lookup
 * identity. A string that matches no key, including null, resolves to UNKNOWN_OP instead of
 * failing. ZoneConfigGenerator passes SAVE_TO_SW, together with a category key, when it raises a
 * zoning exception for an oversized config buffer.
 */
package com.obroren.dcm.zoning.common.util;

/**
 * Each constant has its own body, so a new operation needs a constant that overrides both getKey
 * and getDefault; the compiler rejects a constant that leaves either one out.
 */
public enum OperationKey {
	    /**
	     * Keys are camel-cased forms of the constant names, for example SAVE_AS gives "SaveAs",
	     * and getKeyFor compares them exactly and with case.
	     */
	    SAVE_AS {
	        @Override
	        public String getKey() {
	            return "SaveAs";
	        }

	        @Override
	        public String getDefault() {
	            return "save Zone DB as";
	        }
	    },
	    LOAD_META_DATA {
	        @Override
	        public String getKey() {
	            return "LoadMetaData";
	        }

	        @Override
	        public String getDefault() {
	            // This default text is the same as LOAD_ZONE_DB's, so the defaults cannot tell
	            // these two constants apart; only their keys "LoadMetaData" and "LoadZoneDb" can.
	            return "load Zone DB";
	        }
	    },
	    LOAD_ZONE_DB {
	        @Override
	        public String getKey() {
	            return "LoadZoneDb";
	        }

	        @Override
	        public String getDefault() {
	            return "load Zone DB";
	        }
	    },
	    LOAD_FABRIC {
	        @Override
	        public String getKey() {
	            return "LoadFabric";
	        }

	        @Override
	        public String getDefault() {
	            return "load fabric";
	        }
	    },
	    LOAD_SEED_SW {
	        @Override
	        public String getKey() {
	            return "LoadSeedSw";
	        }

	        @Override
	        public String getDefault() {
	            return "load seed switch";
	        }
	    },
	    LOAD_INTEROP_MODE {
	        @Override
	        public String getKey() {
	            return "LoadInteropMode";
	        }

	        @Override
	        public String getDefault() {
	            return "load interop mode for fabric";
	        }
	    },
	    ADD_USER {
	        @Override
	        public String getKey() {
	            return "AddUser";
	        }

	        @Override
	        public String getDefault() {
	            return "add Zone DB user";
	        }
	    },
	    REM_USER {
	        @Override
	        public String getKey() {
	            return "RemUser";
	        }

	        @Override
	        public String getDefault() {
	            return "remove Zone DB user";
	        }
	    },
	    CONNECT_TO_SW {
	        @Override
	        public String getKey() {
	            return "ConnectToSw";
	        }

	        @Override
	        public String getDefault() {
	            return "connect to switch";
	        }
	    },
	    SAVE_TO_SW {
	        @Override
	        public String getKey() {
	            return "SaveToSw";
	        }

	        @Override
	        public String getDefault() {
	            return "save to switch";
	        }
	    },
	    ACTIVATE_LSAN {
	        @Override
	        public String getKey() {
	            return "ActivateLsan";
	        }

	        @Override
	        public String getDefault() {
	            return "activate LSAN";
	        }
	    },
	    ACTIVATE_MMODEL {
	        @Override
	        public String getKey() {
	            return "ActivateMmodel";
	        }

	        @Override
	        public String getDefault() {
	            return "activate mmodel zoning";
	        }
	    },
	    DEACTIVATE_MMODEL {
	        @Override
	        public String getKey() {
	            return "DeactivateMmodel";
	        }

	        @Override
	        public String getDefault() {
	            return "deactivate mmodel zoning";
	        }
	    },
	   
	    LOAD_EFF_CFG {
	        @Override
	        public String getKey() {
	            return "LoadEffCfg";
	        }

	        @Override
	        public String getDefault() {
	            return "load effective zone config";
	        }
	    },
	    DELETE_ZONE_DB {
	        @Override
	        public String getKey() {
	            return "DeleteZoneDb";
	        }

	        @Override
	        public String getDefault() {
	            return "delete Zone DB";
	        }
	    },
	    SAVE_ZONE_DB {
	        @Override
	        public String getKey() {
	            return "SaveZoneDb";
	        }

	        @Override
	        public String getDefault() {
	            return "save Zone DB";
	        }
	    },
	    UPDATE_ZONE_DB {
	        @Override
	        public String getKey() {
	            return "UpdateZoneDb";
	        }

	        @Override
	        public String getDefault() {
	            return "update Zone DB";
	        }
	    },
	    LOAD_BACKUP {
	        @Override
	        public String getKey() {
	            return "LoadBackup";
	        }

	       @Override
	        public String getDefault() {
	            return "load backup zone config";
	        }
	    },
	    SAVE_BACKUP {
	        @Override
	        public String getKey() {
	            return "SaveBackup";
	        }

	       @Override
	        public String getDefault() {
	            return "save backup zone config";
	        }
	    },
	    ZONING_POLICIES {
	        @Override
	        public String getKey() {
	            return "ZoningPolicies";
	        }

	       @Override
	        public String getDefault() {
	            return "enable zoning policies";
	        }
	    },
	    ROLLBACK {
	        @Override
	        public String getKey() {
	            return "Rollback";
	        }

	       @Override
	        public String getDefault() {
	            return "rollback zone config";
	        }
	    },
	    LOAD_DEF_STATUS {
	        @Override
	        public String getKey() {
	            return "LoadDefStatus";
	        }

	       @Override
	        public String getDefault() {
	            return "load default zone status";
	        }
	    },
	    /**
	     * Unlike the other defaults, this text describes a failed authorization rather than an
	     * action.
	     */
	    HTTP_AUTH {
	        @Override
	        public String getKey() {
	            return "HttpAuth";
	        }

	       @Override
	        public String getDefault() {
	            return "HTTP authorization failed";
	        }
	    },
	    /**
	     * getKeyFor returns INVALID only for the exact key "Invalid", while an unrecognised key
	     * gives UNKNOWN_OP, so the two results stay separate.
	     */
	    INVALID {
	        @Override
	        public String getKey() {
	            return "Invalid";
	        }

	       @Override
	        public String getDefault() {
	            return "invalid action";
	        }
	    },
	    /**
	     * Fallback returned by getKeyFor; its own key "UnknownOp" also resolves to it directly.
	     */
	    UNKNOWN_OP {
        @Override
        public String getKey() {
            return "UnknownOp";
        }

       @Override
        public String getDefault() {
            return "unknown op";
        }
    };

	    /**
	     * getKeyFor matches against this value and calls equals on it, so every constant must
	     * return a non-null key.
	     */
	    public abstract String getKey();

	    /**
	     * Fallback wording for the operation; nothing in this enum reads it, so it has no part in
	     * the lookup.
	     */
	    public abstract String getDefault();

	    /**
	     * Linear search over all 25 constants in declaration order; if two constants ever shared a
	     * key, the one declared first would win.
	     */
	    public static OperationKey getKeyFor(String errorCode) {
	        for (OperationKey key : values()) {
	            // The stored key is the receiver of equals, so a null errorCode compares unequal
	            // to every key and falls through to UNKNOWN_OP.
	            if (key.getKey().equals(errorCode)) {
	                return key;
	            }
	        }
	        return UNKNOWN_OP;
	    }
	}
