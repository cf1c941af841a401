/*
 * Converts zoning data between three forms: the defined, TI and active content strings kept in a
 * ZoneDbInfoEx, the parsed ZoneDatabase object model, and the parameter maps built for a zoning
 * action. Strings are parsed by ParsedZoneDatabase. Strings are rebuilt from the model by
 * ZoningParamGenerator, whose TI zone format depends on the seed switch version. Active content is
 * derived from the effective zone set name, by expanding that set's zones and alias members into
 * an ActiveZoneSet. All members are static and stateless apart from the shared logger, so any call
 * order works.
 */
package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.common.util.Version;
import com.obroren.dcm.domain.model.zoning.ZoneAliasMember;
import com.obroren.dcm.domain.model.zoning.ZoneDbContent;
import com.obroren.dcm.domain.model.zoning.ZoneSet;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.zoning.common.model.ActiveZoneSet;
import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneAliasMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneDbInfoEx;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberType;
import com.obroren.dcm.zoning.common.model.ZoneSetEx;
import com.obroren.dcm.zoning.common.model.ZoningAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converter class for Zone DB data, active zone set, TI zone configs, etc.
 */
public class ZoneDatabaseConverter
{
    /**
     * Version threshold for the TI zone string format: a seed switch version equal to or above
     * this one selects the 6.3 TI zone format when a ZoneDbInfoEx is rebuilt.
     */
    public static final String TI_ZONE_ACTIVETAG_SUPPORT_VERSION = "v6.3.0";

    /**
     * Shared static logger; the debug calls below log whole content strings and objects.
     */
    private static Logger logger = LoggerFactory.getLogger( ZoneDatabaseConverter.class.getName() );

    /**
     * Builds a ZoneDatabase from the defined content string.
     *
     * @param definedZDBStr
     *            the defined content ZDB string from network device
     * @param tiZoneStr
     *            the TI Zone content from network device
     * @param fabricId
     *            the fabric ID, if it is less than zero, no ZoneDatabase is
     *            built
     * @param zoneDbInfoEx
     *            the ZoneDbInfoEx object from which this method parse
     * @return ZoneDatabase object build from given string or NULL if the
     *         fabric ID is invalid
     */
    public static ZoneDatabase buildZoneDatabaseFromDefinedZDBStr( String definedZDBStr,
                                                                   String tiZoneStr,
                                                                   int fabricId,
                                                                   ZoneDbInfoEx zoneDbInfoEx )
    {
        // A negative fabric id stops the build before parsing, so callers must handle a null
        // result.
        if ( fabricId < 0 ) {
            logger.info( "Got invalid Fabric Id: {0}, return NULL ZoneDataBase", fabricId );
            return null;
        }
        logger.debug( "Start to build ZoneDatabase from defined ZDB string: {0}", definedZDBStr );
        // The false flag parses the string as defined content rather than as an active zone set.
        ParsedZoneDatabase pdZdb = new ParsedZoneDatabase( definedZDBStr, tiZoneStr, false, fabricId, zoneDbInfoEx );
        logger.debug( "Finished building ZoneDatabase from ZDB string: {0}", pdZdb );
        return pdZdb;
    }

    /**
     * Rebuilds the active content string from a stored ZoneDbInfoEx. It reparses the defined and
     * TI content, points the effective zone set at whatever zone set the parse marked active, and
     * lets the generator render it.
     */
    public static String buildActiveContentStringFrom( ZoneDbInfoEx zoneDbInfo )
    {
        String defined = zoneDbInfo.getDefinedContent();
        String tiContent = zoneDbInfo.getTiZoneContent();
        ParsedZoneDatabase pzdb = new ParsedZoneDatabase( defined, tiContent, false, zoneDbInfo.getFabricId(),
                zoneDbInfo );
        ZoneSet activeZoneSet = pzdb.getActiveZoneSet();
        // Without a parsed active zone set, the effective name stays unset, and the generator
        // renders from that state.
        if ( activeZoneSet != null ) {
            pzdb.setEffectiveZoneSetName( pzdb.getActiveZoneSet().getName() );
        }
        // recalculate the content
        return ZoningParamGenerator.buildActiveZoneSetConfigString( pzdb );
    }

    /**
     * {@link ZoneDbInfoEx} to {@link ZoneDatabase}
     * 
     * @param zdbInfo
     *            ZoneDbInfo object
     * @return ZoneDatabase object built from given ZoneDbInfo object
     */
    public static ZoneDatabase buildZoneDatabaseFromZoneDbInfo(
            ZoneDbInfoEx zdbInfo
            )
    {
        logger.debug( "Get ZoneDbInfo object: {0}", zdbInfo );
        // Parsing covers only the zone content. Every other attribute is copied afterwards from
        // the ZoneDbInfoEx, so local metadata replaces anything the parse derived.
        String definedContent = zdbInfo.getDefinedContent();
        String tiZoneContent = zdbInfo.getTiZoneContent();
        int fabricId = zdbInfo.getFabricId();
        short offlineState = zdbInfo.getOffline();
        // tiZoneContent can be NULL
        ZoneDatabase zdb = buildZoneDatabaseFromDefinedZDBStr( definedContent, tiZoneContent, fabricId, zdbInfo );

        // data from local
        zdb.setId( zdbInfo.getId() );
        zdb.setCreated( zdbInfo.getCreated() );
        zdb.setCreatedBy( zdbInfo.getCreatedBy() );
        zdb.setDefaultZoneStatus( zdbInfo.getDefaultZoneStatus() );
        zdb.setEffectiveZoneSetName( zdbInfo.getActiveZoneSetName() );
        zdb.setLastApplied( zdbInfo.getLastApplied() );
        zdb.setLastAppliedBy( zdbInfo.getLastAppliedBy() );
        zdb.setLastModified( zdbInfo.getLastModified() );
        zdb.setLastModifiedBy( zdbInfo.getLastModifiedBy() );
        zdb.setMcdataDefaultZone( zdbInfo.getMcdataDefaultZone() );
        zdb.setMcdataSafeZone( zdbInfo.getMcdataSafeZone() );
        // Only an offline database (state 1) keeps its stored name. Any other state, for example
        // 0, gets the fixed name "Fabric Zone DB".
        zdb.setName( offlineState == 1 ? zdbInfo.getName() : "Fabric Zone DB" );
        zdb.setOffline( offlineState );
        zdb.setZoneConfigSize( zdbInfo.getZoneConfigSize() );
        zdb.setZoneAvailableSize( zdbInfo.getZoneAvailableSize() );

        zdb.setTxnStatus( zdbInfo.getTxnStatus() );
        zdb.setEffectiveZoneSetName( zdbInfo.getActiveZoneSetName() );

        logger.debug( "Build ZoneDatabase {0} out of ZoneDbInfo", zdb );
        return zdb;
    }

    /**
     * Core conversion from model to stored form. It renders the TI content in the format chosen by
     * the seed switch version, renders the defined content with TI zones included, and then copies
     * the metadata fields one by one. Active content is left for the public overloads to set.
     */
    private static ZoneDbInfoEx buildZoneDbInfoFromZoneDatabase(ZoneDatabase zdb)
    {
        ZoneDbInfoEx zdbInfo = new ZoneDbInfoEx();
        String tiZoneContent = null;
        boolean isActiveTagSupported = false;

        // When the seed version is null, the flag stays false and the older TI format is used.
        if(zdb.getSeedSwitchFosVersion()!= null)
        	isActiveTagSupported = isTIZoneActiveTagSupported(zdb.getSeedSwitchFosVersion());
		if(!isActiveTagSupported)
		{
			tiZoneContent = buildTiZoneStrFromZoneDatabase(zdb);
		}
		else
		{
			tiZoneContent = buildTiZoneStrFromZoneDatabase_6_3(zdb);
		}
        zdbInfo.setTiZoneContent(tiZoneContent);
        String definedContent = buildZDBStrFromZoneDatabase( zdb );
        zdbInfo.setDefinedContent(definedContent);
        zdbInfo.setCreated( zdb.getCreated() );
        zdbInfo.setCreatedBy( zdb.getCreatedBy() );
        zdbInfo.setDefaultZoneStatus( zdb.getDefaultZoneStatus() );
        zdbInfo.setFabricId( zdb.getFabricId() );
        zdbInfo.setId( zdb.getId() );
        zdbInfo.setLastApplied( zdb.getLastApplied() );
        zdbInfo.setLastAppliedBy( zdb.getLastAppliedBy() );
        zdbInfo.setLastModified( zdb.getLastModified() );
        zdbInfo.setLastModifiedBy( zdb.getLastModifiedBy() );
        zdbInfo.setMcdataDefaultZone( zdb.getMcdataDefaultZone() );
        zdbInfo.setMcdataSafeZone( zdb.getMcdataSafeZone() );
        zdbInfo.setName( zdb.getName() );
        zdbInfo.setOffline( zdb.getOffline() );
        zdbInfo.setZoneTxnSupported( zdb.getZoneTxnSupported() );
        zdbInfo.setZoneConfigSize( zdb.getZoneConfigSize() );
        zdbInfo.setSpecialZonesAvailable( zdb.hasSpecialZones() );
        zdbInfo.setMaxZoneDbSize( zdb.getMaxZoneDBSizeValue() );

        zdbInfo.setTxnStatus( zdb.getTxnStatus() );
        return zdbInfo;
    }

    /**
     * {@link ZoneDatabase} to {@link ZoneDbInfoEx}
     * 
     * @param zoneDatabase
     *            ZoneDatabase
     * @param action
     *            ZoningAction, it can be SAVE_ENABLE, SAVE_ONLY, DEACTIVATE,
     *            CLEAR
     * @return ZoneDbInfo built from given ZoneDatabase
     */
    public static ZoneDbInfoEx buildZoneDbInfoFromZoneDatabase(
            ZoneDatabase zoneDatabase,
            ZoningAction action
            )
    {
        // Delegates with isActivation false, so SAVE_ENABLE derives active content from the
        // effective zone set rather than from the whole database.
        return buildZoneDbInfoFromZoneDatabase( zoneDatabase, action, false );
    }

    /**
     * Builds the stored form for a given action. For SAVE_ENABLE it first syncs TI zone flags. It
     * then converts the database and picks the active content by action: rendered content for
     * SAVE_ENABLE, null for SAVE_ONLY, "|" for DEACTIVATE and CLEAR. A null action or any other
     * action leaves active content null.
     */
    public static ZoneDbInfoEx buildZoneDbInfoFromZoneDatabase(
            ZoneDatabase zoneDatabase,
            ZoningAction action,
            boolean isActivation
            )
    {
        ZoneDbInfoEx zdbInfo = null;
        String activeContent = null;

        // Runs before the conversion below, so that the database being converted already carries
        // the updated enabled flags and the rebuilt active TI zone list.
        if ( action != null && action.equals( ZoningAction.SAVE_ENABLE ) ) {
            // The active TI zone list is cleared and refilled, so a TI zone whose activate setting
            // was turned off drops out of it.
            zoneDatabase.getActiveTiZones().clear();
            if ( zoneDatabase.hasTiZones() ) {
                Collection<ZoneEx> tiZones = zoneDatabase.getTiZones();
                for ( ZoneEx tiZone : tiZones ) {
                    // The configured flags become the enabled flags. A zone configured for
                    // activation is enabled and added to the active list; every other TI zone is
                    // disabled.
                    if ( tiZone.isActivateConfigured() ) {
                        tiZone.setActivateEnabled( true );
                        zoneDatabase.addActiveTIZone( tiZone );
                    } else {
                        tiZone.setActivateEnabled( false );
                    }
                    if ( tiZone.isFailoverConfigured() ) {
                        tiZone.setFailoverEnabled( true );
                    } else {
                        tiZone.setFailoverEnabled( false );

                    }
                }
            }
        }

        zdbInfo = buildZoneDbInfoFromZoneDatabase( zoneDatabase );

        if ( action != null ) {
            if ( action.equals( ZoningAction.SAVE_ENABLE ) ) {
                // Activation renders straight from the whole database. Otherwise the effective
                // zone set is first expanded into an ActiveZoneSet, and a null set renders as "|".
                if ( isActivation ) {
                    logger.debug( "Start to build active zone set string." );
                    activeContent = ZoningParamGenerator.buildActiveZoneSetConfigString( zoneDatabase );
                    logger.debug( "Build active zone set string: {0}", activeContent );
                } else {
                    // need to find out the active zone set in AZS format
                    ActiveZoneSet azs = getActiveZoneSetFor( zoneDatabase );
                    activeContent = buildActiveZoneSetStrFromActiveZoneSet( azs );
                }
            } else if ( action.equals( ZoningAction.SAVE_ONLY ) ) {
                // A null active content leaves the active configuration unspecified for a
                // save-only operation.
                activeContent = null;
            } else if ( action.equals( ZoningAction.DEACTIVATE ) || action.equals( ZoningAction.CLEAR ) ) {
                activeContent = "|"; // must set activeContent to "|"
            }
        }

        zdbInfo.setActiveContent( activeContent );
        return zdbInfo;
    }

    /**
     * Delegates with isActivation false, in the same way as the two-argument overload without
     * specials.
     */
    public static ZoneDbInfoEx buildZoneDbInfoFromZoneDatabaseWithSpecials(
            ZoneDatabase zoneDatabase,
            ZoningAction action
            )
    {
        return buildZoneDbInfoFromZoneDatabaseWithSpecials( zoneDatabase, action, false );
    }

    /**
     * Runs the ordinary conversion and then replaces only its defined content with the generator's
     * version that includes special zones. The TI and active content therefore still come from the
     * ordinary path.
     */
    public static ZoneDbInfoEx buildZoneDbInfoFromZoneDatabaseWithSpecials(
            ZoneDatabase zoneDatabase,
            ZoningAction action,
            boolean isActivation
            )
    {
        ZoneDbInfoEx zdbInfo = buildZoneDbInfoFromZoneDatabase( zoneDatabase, action, isActivation );
        ZoningParamGenerator zpg = new ZoningParamGenerator( zoneDatabase );
        String configStr = zpg.createDefinedContentWithSpecials();
        zdbInfo.setDefinedContent( configStr );
        return zdbInfo;

    }

    /**
     * Parses the device content without a ZoneDbInfoEx. It takes the effective zone set name from
     * the active string, then converts with the given action. A negative fabric id yields a null
     * database from the parse step.
     */
    public static ZoneDbInfoEx buildZoneDbInfoFromZoneDbContent(
            ZoneDbContent content,
            ZoningAction action,
            int fabricId
            )
    {
        String defined = content.getDefined();
        String tiContent = content.getTiContent();
        ZoneDatabase zoneDatabase = buildZoneDatabaseFromDefinedZDBStr( defined, tiContent , fabricId, null);
        // The name is whatever comes before the first '|'; without a bar it is null, and then no
        // active zone set is derived.
        String activeName = getActiveZoneSetName( content.getActive() );
        zoneDatabase.setEffectiveZoneSetName( activeName );
        return buildZoneDbInfoFromZoneDatabase( zoneDatabase, action );
    }

    /**
     * Returns the text before the first '|'. For "cfgA|zone1" the bar is at 4, giving "cfgA"; for
     * "|" the bar is at 0, giving "". Null input or input with no bar gives null.
     */
    private static String getActiveZoneSetName(
            String activeConfig
            )
    {
        if ( activeConfig == null ) {
            return null;
        }
        int bar = activeConfig.indexOf( '|' );
        if ( bar > -1 ) {
            return activeConfig.substring( 0, bar );
        }
        return null;
    }

    /**
     * Chooses the action from the device content. SAVE_ENABLE needs a '|' at index 2 or later, so
     * "cfgA|..." (bar at 4) qualifies while "|" (bar at 0) does not. Otherwise, defined content
     * longer than two characters means SAVE_ONLY, and anything else means CLEAR.
     */
    public static ZoningAction computeZoningAction(
            ZoneDbContent content
            )
    {
        String active = content.getActive();
        String defined = content.getDefined();
        if ( active.indexOf( '|' ) > 1 ) {
            return ZoningAction.SAVE_ENABLE;
        } else if ( defined.length() > 2 ) {
            return ZoningAction.SAVE_ONLY;
        }
        return ZoningAction.CLEAR;
    }

    /**
     * Active Zone Set String to ZoneSetEx
     *
     * @param activeZStr
     * @param activeTiZoneStr
     * @param zoneDbInfo
     * @return the active zone set, or NULL if the active string is NULL or empty
     */
    public static ZoneSetEx buildZoneSetFromAZSStr(
            String activeZStr,
            String activeTiZoneStr,
            ZoneDbInfoEx zoneDbInfo
            )
    {
        // A blank string is treated like null, so all-whitespace content returns null and is never
        // parsed.
        if ( activeZStr == null || activeZStr.trim().length() == 0 ) {
            logger.info( "Got NULL or empty active ZDB string (activeZDBStr: {0}), return NULL active zone set",
                    activeZStr );
            return null;
        }
        logger.debug( "Start to build active zone set from active zone string: {0}", activeZStr );
        // Parses as active content with fabric id -1, passing straight to the parser and bypassing
        // the negative-id check in buildZoneDatabaseFromDefinedZDBStr.
        ParsedZoneDatabase pdZdb = new ParsedZoneDatabase( activeZStr, activeTiZoneStr, true, -1 /* fabric Id */, zoneDbInfo );
        ZoneSetEx azs = pdZdb.getActiveZoneSet();
        logger.debug( "Finish building active zone set from active zone string: {0}", azs );
        return azs;
    }

    /**
     * Expands the effective zone set and renders it. With no effective zone set, this gives the
     * generator's output for a null set.
     */
    public static String buildActiveZoneSetStrFromActiveZoneDatabase(
            ZoneDatabase zoneDatabase
            )
    {
        ActiveZoneSet azs = getActiveZoneSetFor( zoneDatabase );
        return buildActiveZoneSetStrFromActiveZoneSet( azs );
    }

    /**
     * Expands the effective zone set into an ActiveZoneSet whose zones are copies. Each copy lists
     * principal or property direct members first, then the members of principal aliases, then the
     * other direct members, then the members of other aliases. Returns null when the name is null
     * or blank, or when no zone set has that name.
     */
    private static ActiveZoneSet getActiveZoneSetFor( ZoneDatabase zdb )
    {
        String effZoneSetName = zdb.getEffectiveZoneSetName();
        if ( effZoneSetName == null ) {
            return null;
        }
        if ( effZoneSetName.trim().isEmpty() ) {
            return null;
        }
        ActiveZoneSet azs = null;
        ZoneSetEx zsx = zdb.getZoneSet( effZoneSetName );
        if ( zsx != null ) {
            azs = new ActiveZoneSet( zsx );
            // Zone names the database cannot resolve are skipped silently, so the active set may
            // hold fewer zones than the zone set names.
            for ( String zn : zsx.getZoneNames() ) {
                ZoneEx zx = zdb.getZone( zn );
                // a tmp list to hold members added after the principal and property ones
                List<ZoneMemberEx> addZoneEx = new ArrayList<ZoneMemberEx>();
                // Deferred members, collected per zone, are appended only after every principal
                // and property member, which fixes the member order in the rendered active string.
                if ( zx != null ) {
                    ZoneEx zxc = new ZoneEx( zx );
                    azs.addZone( zxc );
                    for ( ZoneMemberEx zmx : zx.getZoneMembers() ) {
                        // A fresh member is built carrying only the type and the value, so other
                        // attributes of the stored member are not carried over.
                        ZoneMemberEx zmxc = new ZoneMemberEx();
                        zmxc.setMemberType( zmx.getMemberType() );
                        zmxc.setValue( zmx.getValue() );
                        if ( zmx.isPrincipalMember() || zmx.isPropertyMember() ) {
                            // if principal or property won't expand them
                            zxc.addZoneMember( zmxc );
                        } else {
                            addZoneEx.add( zmxc );
                        }
                    }
                    for ( String zan : zx.getZoneAliasNames() ) {
                        ZoneAliasEx zax = zdb.getZoneAlias( zan );
                        if ( zax != null ) {
                            for ( ZoneAliasMember zm : zax.getZoneAliasMembers() ) {
                                ZoneMemberEx zmx = new ZoneMemberEx();
                                // Alias members are flattened into plain zone members; the alias
                                // name itself does not appear in the active zone.
                                zmx.setMemberType( ZoneMemberType.toZoneMemberType( zm.getType() ) );
                                zmx.setValue( zm.getValue() );
                                // Only the alias's first member decides placement. For an alias of
                                // three members whose first is principal, all three go directly
                                // into the zone copy.
                                ZoneAliasMemberEx zameh = (ZoneAliasMemberEx) zax.getZoneAliasMembers().iterator()
                                        .next();
                                // if one is principal then them all are
                                // principal
                                if ( zameh.isPrincipalMember() ) {
                                    zxc.addZoneMember( zmx );
                                } else {
                                    addZoneEx.add( zmx );
                                }
                            }
                        }
                    }
                    // The deferred members are appended last, in the order they were collected:
                    // direct ones first, then alias members.
                    for ( ZoneMemberEx zmx : addZoneEx ) {
                        zxc.addZoneMember( zmx );
                    }
                }
            }
        }

        return azs;
    }

    /**
     * Wraps the parsed zone set into an ActiveZoneSet holding the same zone objects, which are not
     * copied. The activeTiZoneStr argument is not passed to the parser.
     */
    public static ActiveZoneSet buildActiveZoneSetFromAZSStr(
            String activeZStr,
            String activeTiZoneStr,
            ZoneDbInfoEx zoneDbInfo
            )
    {
        ZoneSetEx zs = buildZoneSetFromAZSStr( activeZStr, null, zoneDbInfo );
        if ( zs != null ) {
            ActiveZoneSet azs = new ActiveZoneSet( zs );
            for ( ZoneEx zone : zs.getZones() ) {
                azs.addZone( zone );
            }
            return azs;
        } else {
            return null;
        }
    }

    /**
     * Same wrapping as above, but the stored TI content is passed to the parser alongside the
     * active content.
     */
    public static ActiveZoneSet buildActiveZoneSetFromZoneDbInfo(
            ZoneDbInfoEx zoneDbInfo
            )
    {
        ZoneSetEx zsx = buildZoneSetFromAZSStr( zoneDbInfo.getActiveContent(), zoneDbInfo.getTiZoneContent(),
                zoneDbInfo );
        if ( zsx != null ) {
            ActiveZoneSet azs = new ActiveZoneSet( zsx );
            for ( ZoneEx zone : zsx.getZones() ) {
                azs.addZone( zone );
            }
            return azs;
        } else {
            return null;
        }
    }

    /**
     * Renders the defined content with TI zones included; setIncludeTiZones must be called before
     * createDefinedContent for them to appear.
     */
    public static String buildZDBStrFromZoneDatabase(
            ZoneDatabase zdb
            )
    {
        if ( zdb == null ) {
            logger.info( "Got NULL ZoneDatabase, return NULL ZDB string" );
            return null;
        }
        logger.debug( "Start to build ZDB string from given ZoneDatabase: {0}", zdb );
        ZoningParamGenerator zpg = new ZoningParamGenerator( zdb );
        zpg.setIncludeTiZones( true );
        String configStr = zpg.createDefinedContent();
        logger.debug( "Build ZDB string: {0}", configStr );
        return configStr;
    }

    /**
     * Null-tolerant: a null set is only logged by name and handed to the generator as it is.
     */
    public static String buildActiveZoneSetStrFromActiveZoneSet(
            ActiveZoneSet azs
            )
    {
        // A null ActiveZoneSet (no effective zone set) gives the generator's empty string "|".
        String azsName = azs == null ? null : azs.getName();
        logger.debug( "Start to build active zonen set string from given ActiveZoneSet: {0}", azsName );
        String azsStr = ZoningParamGenerator.buildActiveZoneSetConfigString( azs );
        logger.debug( "Build active zone set completed: {0}", azsName );
        return azsStr;
    }

    /**
     * Renders TI zones in the format used below the version threshold. A null database gives a
     * null string.
     */
    public static String buildTiZoneStrFromZoneDatabase(
            ZoneDatabase zdb
            )
    {
        if ( zdb == null ) {
            logger.info( "Got NULL ZoneDatabase, return null ZDB string" );
            return null;
        }
        logger.debug( "Start to build Ti zone string from given ZoneDatabase: {0}", zdb );
        ZoningParamGenerator zpg = new ZoningParamGenerator( zdb );
        String tiZoneStr = zpg.createTiZoneConfigString();
        logger.debug( "Build Ti Zone String {0}", tiZoneStr );
        return tiZoneStr;
    }

    /**
     * Renders TI zones in the 6.3 format, chosen when the seed version is at or above the
     * threshold. A null database gives a null string.
     */
    public static String buildTiZoneStrFromZoneDatabase_6_3(
            ZoneDatabase zdb
            )
    {
        if ( zdb == null ) {
            logger.info( "Got NULL ZoneDatabase, return null TI zone string" );
            return null;
        }
        logger.debug( "Start to build 6.3 Ti zone string from given ZoneDatabase: {0}", zdb );
        ZoningParamGenerator zpg = new ZoningParamGenerator( zdb );
        String tiZoneStr = zpg.createTiZoneConfigString_6_3();
        logger.debug( "Build Ti Zone String {0}", tiZoneStr );
        return tiZoneStr;
    }

    /**
     * The action builds the parameter map from the stored strings, through a ZoneConfigGenerator.
     * A null ZoneDbInfoEx yields a new, empty, mutable map.
     */
    public static Map<String, String> createZoneConfigParamMap(
            ZoningAction action,
            ZoneDbInfoEx zoneDbInfo
            )
    {
        if ( zoneDbInfo == null ) {
            logger.info( "Got NULL ZoneDbInfoEx, return empty map" );
            return new HashMap<String, String>();
        }
        logger.debug( "Start to build ZDB param map from given ZoneDbInfoEx: {0}", zoneDbInfo );
        ZoneConfigGenerator generator = new ZoneConfigGenerator( zoneDbInfo );
        Map<String, String> paramMap = action.createParamMap( generator );
        logger.debug( "ParamMap: {0}", paramMap );
        return paramMap;
    }

    /**
     * The action builds the configuration map from the object model, through a
     * ZoningParamGenerator. A null database yields a new, empty, mutable map.
     */
    public static Map<String, String> createZoneConfigParamMap(
            ZoningAction action,
            ZoneDatabase zoneDatabase
            )
    {
        if ( zoneDatabase == null ) {
            logger.info( "Got NULL ZoneDatabase, return empty map" );
            return new HashMap<String, String>();
        }
        logger.debug( "Start to build config map from given ZoneDatabase: {0}", zoneDatabase );
        ZoningParamGenerator zpg = new ZoningParamGenerator( zoneDatabase );
        Map<String, String> configMap = action.createConfigMap( zpg );
        logger.debug( "Config map: {0}", configMap );
        return configMap;
    }

    /**
     * True when the seed version compares equal to or above the threshold. For example, "v6.3.0"
     * itself gives 0 and so is supported.
     */
    private static boolean isTIZoneActiveTagSupported( String seedSwitchFosVersion )
    {
        Version version = new Version( seedSwitchFosVersion );
        return version.compareTo( new Version( TI_ZONE_ACTIVETAG_SUPPORT_VERSION ) ) < 0 ? false : true;
    }

	/**
	 * Rebuilds defined content without entries that carry reserved names. The configuration part
	 * lies between the first character and the first ctrlZone. It is split on ctrlCfg, and the
	 * rest is split on ctrlZone. Non-reserved pieces are re-emitted with their separator. A
	 * reserved zone piece contributes only the text after its ctrlAlias, or failing that its
	 * ctrlEnable, and only once.
	 */
	public static String buildDefinedInfoFromZoneDbInfoWithoutSpecials(
			String definedContent ) {
		char ctrlEnable = 0x07;
		char ctrlZone = 0x02;
		char ctrlCfg = 0x01;
		char ctrlAlias = 0x03;
		StringBuffer definedBuffer = new StringBuffer();
		String[] defined_Configs;
		String[] defined_Zones;

		// parse Configs

		int index = definedContent.indexOf( ctrlZone );
		// Starting at 1 drops the first character of the content, and the first ctrlZone found
		// marks the end of the configuration section.
		String definedCfg = definedContent.substring( 1, index );
		defined_Configs = definedCfg.split( String.valueOf( ctrlCfg ) );
		// Parse Zone
		String definedZone = definedContent.substring( index + 1,
				definedContent.length() );
		defined_Zones = definedZone.split( String.valueOf( ctrlZone ) );

		// Recompose definedInfo without Specials
		for ( String line : defined_Configs ) {
			// Configurations are kept only when not reserved; reserved ones are dropped with no
			// partial text kept.
			if ( !ZoningUtil.hasReservedName( line ) ) {
				definedBuffer.append( ctrlCfg );
				definedBuffer.append( line );
			}
		}

		for ( String line : defined_Zones ) {
			if ( !ZoningUtil.hasReservedName( line ) ) {
				definedBuffer.append( ctrlZone );
				definedBuffer.append( line );
			} else {
				// ctrlAlias is checked first, so a reserved piece holding both separators is cut
				// at ctrlAlias.
				if ( line.contains( String.valueOf( ctrlAlias ) ) )
					addintoBuffer( ctrlAlias, line, definedBuffer );
				else if ( line.contains( String.valueOf( ctrlEnable ) ) )
					addintoBuffer( ctrlEnable, line, definedBuffer );
			}
		}
		// The output starts with a separator character and not with the original leading
		// character, since each kept piece is prefixed.
		return definedBuffer.toString();
	}

	/**
	 * Appends the text after the first ctrlChar, prefixed with ctrlChar, unless that text already
	 * appears anywhere in the buffer. For content "Z", ctrlChar, "A m", the text "A m" is appended
	 * once, and a second piece with the same tail adds nothing.
	 */
	private static void addintoBuffer(char ctrlChar, String content,
			StringBuffer definedBuffer) {
		int index = content.indexOf( ctrlChar );
		String zoneWithMembers = content.substring( index + 1,
				content.length() );
		// The duplicate check searches the whole buffer, so text that appears inside an earlier
		// kept piece also prevents the append.
		if ( definedBuffer.indexOf( zoneWithMembers ) < 0 ) {
			definedBuffer.append( ctrlChar );
			definedBuffer.append( zoneWithMembers );
		}
	}
}
