package com.obroren.dcm.common.util;

import com.obroren.dcm.util.StringUtil;

/**
 * This is a helper class for the vendors. Also a few more other stuff
 */
public class Vendor {

    public static final String MCDATA = "08:00:88";
    public static final String OBROREN[] = { "00:60:69", "00:05:1e" };
    public static final String[] inValidWWNList = {"00:00:00:00:00:00:00:00","80:00:00:00:00:00:00:00"};
    public static final int MIN_WWN_LENGTH =16;
    public static final String COLON = ":";

    /**
     * Returns true if the wwn belongs to the vendor
     * @param vendor
     * @param wwn
     * @return boolean
     */
    public static boolean isVendorForWWN(String vendor, Object wwn) {
        if(vendor==null) return false;
        if (wwn instanceof String) {
            wwn = ((String)wwn).trim();
            // Characters 6 to 14 of "20:00:00:60:69:11:22:33" are "00:60:69", the vendor prefix as
            // written in OBROREN; strings shorter than 14 characters after trim throw
            // StringIndexOutOfBoundsException.
            wwn = ((String)wwn).substring(6,14);

            return vendor.equals(wwn);

        } else return false;


    }

    /**
     * Returns true if the wwn belongs to the vendor
     * @param vendor
     * @param wwn
     * @return boolean
     */
    public static boolean isVendorForWWN(String[] vendor, Object wwn) {
        if(vendor == null) return false;
        if (wwn instanceof String) {
            wwn = ((String)wwn).trim();
            // Same slicing as the single-vendor overload, so the WWN must be colon-separated and
            // at least 14 characters after trim.
            wwn = ((String)wwn).substring(6,14);
            for(int i = 0; i < vendor.length; i++) {
                if(vendor[i].equals(wwn)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * Returns the type of id
     * @param id
     * @return int
     */
    public static int getIdType(String id) {
        //first check if the id is a domain,port pair
        if(getDomainPortPair(id)!=null) return 1;

        //then whether it is a WWN
        if(isWWN(id)) return 0;

        //Arbitrated loop physical address.
        if(id.trim().length()==2) {
            try {
                // The untrimmed id is parsed, so a two-character value padded with spaces passes
                // the length test but fails here and falls through.
                Integer.parseInt(id, 16);

                return 2;

            } catch(NumberFormatException nxe) {
            }
        }

        //Test whether it is of port0[alpa1, alpa2, alpa3...] format
        if(getALPAFrmQLoop(id) != null) {
            // getALPAFrmQLoop calls back into getIdType for each token, so each bracketed token
            // must itself classify as 2.
            return 3;
        }

        //Test wether it is the WWN lun zone type or not
        // e.g. 20:01:00:60:69:80:00:15(0xd1)
        try {
            if(isWWNLun(id)) return 4;
            if(isDomainPortLun(id)) return 5;
        }catch(IllegalArgumentException ilxe) {
            //dont do anyhting.
        }

        //Test whether it is a protocol zone or not.
        if(isProtocolZone(id)) {
            return 6;
        }
        return 7;
    }

    /**
     * Checks whether the given string is the WWN
     * @param str
     * @return boolean
     */
    public static boolean isWWN(String str) {
        // Each of the eight groups only has to parse as hex, so "0:0:0:0:0:0:0:0" also counts as a
        // WWN.
        String[] data = StringUtil.split(str.trim(), ":");
        if(data.length!=8) return false;
        int i=0;
        try {
            while(i<8) {
                Integer.parseInt(data[i], 16);
                i++;
            }
            return true;
        } catch(NumberFormatException ignore) {
            return false;
        }
    }

    /**
     * Checks whetehr the given wwn is valid or inValidWWN's
     * validity check
     * min 16, could be 23(30 char), 30(37), 37(44)
     * @param str
     * @return boolean
     */
    public static boolean isValidWWN(String str) {
        if(str!=null) {
            str = str.trim();
            // Only length and the two listed all-zero style values are checked; the characters
            // themselves are not validated here.
            if(str.length()<MIN_WWN_LENGTH) {
                return false;
            }
            for(int i=0;i<inValidWWNList.length;i++) {
                if(str.equals(inValidWWNList[i])) {
                    return false;
                }
            }
            return true;
        }else {
            return false;
        }
    }



    /**
     * Checks whether the given string is a domain,port based lun
     * @param lunString
     * @return boolean
     */
    public static boolean isDomainPortLun(String lunString)
    throws IllegalArgumentException {
        return getDomainPortPair(getLunPrefix(lunString)) != null;
    }

    /**
     * Returns true if the given string is a protocol
     * zone of the form nvme/fcp(0)
     * @param protoString
     * @return boolean
     */
    public static boolean isProtocolZone(String protoString) {
        // Any '/' anywhere counts, which is why getIdType tests this only after the lun formats.
        return protoString.indexOf("/")>= 0;
    }

    public static boolean isWWNLun(String lunString)
    throws IllegalArgumentException {
        return isWWN(getLunPrefix(lunString));
    }

    /**
     * Returns the lun prefix, i.e. the part before the bracket, like
     * <li>Wwnpart pid-part, etc
     * @param lunString
     * @throws IllegalArgumentException
     * @return String
     */
    private static String getLunPrefix(String lunString)
    throws IllegalArgumentException {
        // Called for its exception only: it guarantees a well-formed "(0x..)" suffix, so the
        // indexOf below is positive.
        getLunNumberFrmZone(lunString);
        int leftBracket  = lunString.indexOf("(");
        lunString = lunString.substring(0, leftBracket);
        return lunString;
    }

    /**
     *   Utility method which currently takes care of lunString
     *   of the form a/b(0xXXXX). This method might fail on
     *   other combinations on lun strings
     *   e.g ac23bc/de(0xd1, eg.20:01:00:60:69:80:00:15(0xd1)
     *   Throws an ILLegalArgumnetException when trying to parse is unsuccessful.
     *   @param  lunString   the String of type a/b(1234)
     *   @return int    the int value in decimal representation
     */
    public static int getLunNumberFrmZone(String lunString)
    throws IllegalArgumentException {
        int leftBracket  = lunString.indexOf("(");
        int rightBracket = lunString.indexOf(")");
        // leftBracket > 0 requires a prefix before "("; "(0x1)" alone is rejected.
        if( leftBracket >0 && rightBracket >0 &&
                rightBracket > leftBracket) {
            lunString = lunString.substring(leftBracket +1, rightBracket).trim().toLowerCase();
            if(lunString.startsWith("0x")) {
                try {
                    // Only hex with a 0x prefix is accepted, e.g. "(0xd1)" gives 209; a decimal
                    // "(12)" throws.
                    return Integer.parseInt(lunString.substring(2), 16);
                }catch(NumberFormatException nx) {
                    //do nothing
                }
            }
        }
        throw new IllegalArgumentException("Not a valid LUN String:" + lunString);
    }

    /**
     * Returns the list of tokens belonging to a qloop
     * e.g. 0[0x66],1[0xfe,0x56....]
     * @param qlString
     * @return Strint[]
     */
    public static String[] getALPAFrmQLoop(String qlString) {
        int leftBracket  = qlString.indexOf("[");
        int rightBracket = qlString.indexOf("]");
        if( leftBracket >0 && rightBracket >0 &&
                rightBracket > leftBracket) {
            qlString = qlString.substring(leftBracket + 1, rightBracket);
            String[] alpas = StringUtil.split(qlString, ",");
            if(alpas != null && alpas.length > 0) {
                boolean isAlpa = true;
                for(int i=0;i<alpas.length;i++) {
                    if(getIdType(alpas[i]) != 2) {
                        isAlpa = false;
                        break;
                    }
                }
                if(isAlpa) {
                    return alpas;
                }else {
                    return null;
                }
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns an array with the domain and port
     * of an id of the form domain,port
     * @param id
     * @return int[]   Returns null if the id is not a domain,port pair
     */
    public static int[] getDomainPortPair(String id) {
        // The comma must follow at least one character; both parts must be decimal ints, so
        // "1,2,3" or "a,2" give null.
        if(id.indexOf(",") > 0) {
            String[] data = StringUtil.split(id,",");
            if(data.length == 2) {
                int[] domainPortPair = new int[2];
                try {
                    domainPortPair[0] = Integer.parseInt(data[0]);
                    domainPortPair[1] = Integer.parseInt(data[1]);
                    return domainPortPair;
                }catch(NumberFormatException nx) {
                    return null;
                }
            }
        }
        return null;

    }

    /**
     * method to get the blade and port associcated with
     * a portWWN
     * @param portWWN   String portWWN
     * @return BladePortPair
     */
    public static BladePortPair getBladePortPair(Object portWWN) {
        if(portWWN instanceof String) {
            // Characters 3 and 4 of "20:1a:..." are "1a", giving blade 1 and port 10, one hex
            // digit each; shorter strings throw.
            portWWN = ((String)portWWN).trim().substring(3,5);
            String firstPosn = ((String)portWWN).substring(0, 1);
            String secondPosn = ((String)portWWN).substring(1, 2);
            return new BladePortPair(Integer.valueOf(firstPosn, 16).intValue(), Integer.valueOf(secondPosn, 16).intValue());
        }
        return null;
    }

    /**
     * This method is used to change SMI wwn into a some what PRESENTABLE way
     * e.g 1001000233445566 is changed to 10:01:00:02:33:44:55:66
     *
     * @param s String of type 1001000233445566
     * @return String like 10:01:00:02:33:44:55:66
     * @exception WWNFormatException if the wwn string is null or length is not equal to 16
     **/
    public static String formatSMIWWN(String s) throws WWNFormatException {
        if (s == null)
            throw new WWNFormatException("input string is null");

        // Only the length is checked; non-hex characters are formatted unchanged.
        if (s.length() != 16 )
            throw new WWNFormatException("input string is wrong size");

        StringBuffer sb = new StringBuffer();

        sb.append(s.substring( 0, 2));
        sb.append(Vendor.COLON);
        sb.append(s.substring( 2, 4));
        sb.append(Vendor.COLON);
        sb.append(s.substring( 4, 6));
        sb.append(Vendor.COLON);
        sb.append(s.substring( 6, 8));
        sb.append(Vendor.COLON);

        sb.append(s.substring( 8, 10));
        sb.append(Vendor.COLON);
        sb.append(s.substring( 10, 12));
        sb.append(Vendor.COLON);
        sb.append(s.substring( 12, 14));
        sb.append(Vendor.COLON);
        sb.append(s.substring( 14, 16));

        return sb.toString();

    }


}
