package com.obroren.dcm.common.util;

public enum SwitchOsType
{
    UNKNOWN(0), FOS(1), NOS(2), EOS(3);

    private int type;

    SwitchOsType(int type)
    {
        this.type = type;
    }

    /**
     * The match is on ordinal(), not the type field. The declared values equal their ordinals, but
     * setType changes are not seen here. An unmatched value yields UNKNOWN.
     */
    public static SwitchOsType valueOf(int ordinal)
    {
        SwitchOsType type = UNKNOWN;
        for (SwitchOsType category : values())
        {
            if (ordinal == category.ordinal())
            {
                type = category;
            }
        }
        return type;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * Returns the SwitchOsType for the given switchType.  Assumes the range of valid FOS switch types
     *
     * @param type switch board type
     * @return the matching SwitchOsType
     */
    public static SwitchOsType getBySwitchType(int type)
    {
        SwitchType swType = SwitchType.getBySwBdType(type);
        SwitchOsType osType = swType.getOsType();
        if (osType == UNKNOWN)
        {
            //assume anything in the range 1-92 is a FOS switch and anything from 224 up is an EOS switch
            switch (swType)
            {
                //These types of SwitchType stay mapped to SwitchOsType.UNKNOWN.
                case FCR_FD_SWITCH_TYPE:
                case FCR_XD_SWITCH_TYPE:
                    break;
                default:
                    // Types 93 to 223, and values of 0 or below, stay UNKNOWN.
                    if (type >= 1 && type <= 92)
                    {
                        osType = FOS;
                    }
                    else
                    {
                        if (type >= 224)
                        {
                            osType = EOS;
                        }
                    }
            }
        }
        return osType;
    }
}
