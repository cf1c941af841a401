/*
 * Builds Ignite SQL field queries as text, runs them through a handle to the FilterCache cache,
 * and returns the raw row cursors. One query lists saved filters joined with their filter type and
 * owning user, and can be narrowed to a single type. Another fetches the type-ahead column
 * settings for a filter type. The third suggests at most ten distinct switch-port or device-port
 * values that contain a search text, limited to the caller's fabrics when those do not cover every
 * fabric. init must run before any query, since all three methods read the shared filterCache
 * field.
 */
package com.obroren.dcm.domain.repositories.filters;

import com.obroren.dcm.domain.model.collection.Collection;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class FilterRepositoryCustomImpl implements FilterRepositoryCustom {
    private static final Logger LOGGER = LoggerFactory.getLogger(FilterRepositoryCustomImpl.class.getName());

    /**
     * SQL fragments, either padded with spaces or bare punctuation, so they can be appended one
     * after another when a clause is built.
     */
    public static final String WHERE = " WHERE ";
    public static final String AND = " AND ";
    public static final String OR = " OR ";
    public static final String IN = " IN ";
    public static final String EQUAL = " = ";
    public static final String NOT_EQUAL = " != ";
    public static final String EMPTY = " ";
    public static final String SINGLE_QUOTE = "'";
    public static final char OPEN_BRACKET = '(';
    public static final char CLOSE_BRACKET = ')';
    public static final char COMMA = ',';
    public static final String LIKE = " LIKE ";
    public static final String ANY = " ANY ";
    public static final char OPEN_ARRAY = '[';
    public static final char CLOSE_ARRAY = ']';
    public static final String ARRAY = " ARRAY ";


    @Autowired
    private IgniteSpringBean igniteSpringBean;
    /**
     * Typed with Integer keys and Collection values, but used only to run SQL field queries, whose
     * rows come back as untyped lists; getTypeAheadColumnsForFlowFilter reassigns it.
     */
    private IgniteCache<Integer, Collection> filterCache;

    /**
     * Post construct to have reference to the filterCache.
     */
    @PostConstruct
    private final void init() {
        filterCache = igniteSpringBean.cache("FilterCache");
    }

    /**
     * On destroy to close the cache.
     */
    @PreDestroy
    private final void cleanup() {
        try {
            filterCache.close();
        } catch (Exception e) {
            // Only the message is logged, at debug level, so shutdown continues past a failed
            // close.
            LOGGER.debug("Exception on cleanup : {}", e.getLocalizedMessage());
        }
    }

    @Override
    public QueryCursor<List<?>> getFilterByType(final Integer filterTypeId) {
        LOGGER.info("IN GET FILTER BY TYPE" + filterTypeId);
        // Rows come back in this column order: filter id, name, tags, description, type id, user
        // alias, user id, last modified time, criteria and subtype. The joins drop any filter
        // whose type or user has no matching row.
        String filterCustomQuerys = "select filterRepo.Id,filterRepo.name,filterRepo.tags,filterRepo.description, filterTypeRepo.Id,userRepo.USERALIAS,userRepo.USERID,filterRepo.lastModifiedTime,filterRepo.criteria,filterRepo.subtype from filters.filter as filterRepo,FilterType.FilterType as filterTypeRepo,UserAorFabric.UserAorInfo  as userRepo where filterRepo.type=filterTypeRepo.id and filterRepo.userId=userRepo.userId ";
        QueryCursor<List<?>> queryCursor = null;
        try {
            // A type id of 0 means all types. Any other value is appended as text, so 7 adds "and
            // filterRepo.type= 7". A null id fails to unbox here, and the catch turns that into a
            // null cursor.
            if (filterTypeId != 0)
                filterCustomQuerys += "  and filterRepo.type= " + filterTypeId;
            SqlFieldsQuery qry = new SqlFieldsQuery(filterCustomQuerys);
            queryCursor = filterCache.query(qry);
        } catch (Exception ex) {
            // On any failure the cursor stays null, so callers receive null instead of an
            // exception.
            LOGGER.error("ERROR GET FILTER BY TYPE: {}" + ex.getMessage());
        }
        LOGGER.info("IN GET ALL FILTER BY TYPE");
        return queryCursor;
    }


    @Override
    public QueryCursor<List<?>> getTypeAheadColumns(final Integer filterType){
        LOGGER.info("IN GET TYPEAHEAD COLUMNS" + filterType);
        // Joins filter metadata to type-ahead definitions on filter type and to inventory custom
        // fields on inventory type. It returns the default columns, the custom properties and the
        // UDD prefix name. The text ends with "filtertype= " so the value can be appended.
        String filterCustomQuerys = "select filtermeta.DEFAULTCOLUMNS,icf.customProperties,tad.UDDPREFIXNAME from FilterMetadata.FilterMetadata as filtermeta,InventoryCustomFields.InventoryCustomFields as icf,TypeAheadDefinition.TypeAheadDefinition as tad where \r\n" + 
                "filtermeta.filtertype=tad.filtertype and icf.inventorytype=filtermeta.inventorytype and filtermeta.filtertype= ";         
        QueryCursor<List<?>> queryCursor = null;
        try {
            // The type is concatenated as text, so 5 completes the condition as "filtertype= 5",
            // and a null type becomes the word null.
            filterCustomQuerys += filterType;
            SqlFieldsQuery qry = new SqlFieldsQuery(filterCustomQuerys);
            queryCursor = filterCache.query(qry);
        } catch (Exception ex) {
            LOGGER.error("ERROR GET TYPEAHEAD COLUMNS: {}" + ex.getMessage());
        }
        LOGGER.info("OUT GET TYPEAHEAD COLUMNS");
        return queryCursor;
    }


    @Override
    public QueryCursor<List<?>> getTypeAheadColumnsForFlowFilter(String key,String searchText,List<Integer> aorFabricIds) {
        LOGGER.trace("flow filter for getTypeAheadColumns with aorfabrics {0} and key value {1}",aorFabricIds,key);
        StringBuilder fabricQuery = new StringBuilder();
        String filterCustomQuerys = null;
        String cachefabricQuery=null;
        // All fabric ids are loaded first, so the method can tell whether the caller's list covers
        // every fabric. This query runs outside the try, so its failures propagate to the caller.
        cachefabricQuery = "select id from Fabrics.Fabric";
        SqlFieldsQuery fabricqry = new SqlFieldsQuery(cachefabricQuery);
        QueryCursor<List<?>> queryCursorFabric = null;
        queryCursorFabric = filterCache.query(fabricqry);
        List<Integer> fabricList = new ArrayList<Integer>();
        for (List<?> fabricData : queryCursorFabric) {
            // Casting the id to Integer matches the element type of aorFabricIds for the
            // containsAll check below.
            fabricList.add((Integer) fabricData.get(0));
        }
        // Duplicates are dropped before joining, so [3, 1, 3] becomes "3,1".
        String aorFabricIdsList = aorFabricIds.stream().distinct().map(Object::toString)
                .collect(Collectors.joining(","));
                // The fabric restriction is added only when some existing fabric is missing from
                // aorFabricIds. If the caller already has every fabric, fabricQuery stays empty
                // and no fabric condition applies.
                if (!aorFabricIds.containsAll(fabricList)){
                    // Switch-port queries append this clause after their join conditions, so it
                    // starts with AND: ids 1 and 3 give "  AND  FABRIC.ID  IN (1,3) ".
                    if(key.equals("SwitchPort_WWN") || key.equals("SwitchPort_Name") ||key.equals("SwitchPort_Pid")  )
                    {
                        fabricQuery.append(EMPTY);
                        fabricQuery.append(AND);
                        fabricQuery.append(" FABRIC.ID " );
                        fabricQuery.append(IN);
                        fabricQuery.append(OPEN_BRACKET);
                        fabricQuery.append(aorFabricIdsList);
                        fabricQuery.append(CLOSE_BRACKET);
                        fabricQuery.append(EMPTY); 
                    }
                    else {
                        // Device-port queries put this clause straight after WHERE, so it ends
                        // with AND to join the port role condition, for example "
                        // DevicePortInfo.fabricid IN (1,3)  AND ".
                        fabricQuery.append(EMPTY);
                        fabricQuery.append("DevicePortInfo.fabricid");
                        fabricQuery.append(IN);
                        fabricQuery.append(OPEN_BRACKET);
                        fabricQuery.append(aorFabricIdsList);
                        fabricQuery.append(CLOSE_BRACKET);
                        fabricQuery.append(EMPTY);
                        fabricQuery.append(AND);
                    }
                }
        // The SwitchPort keys reach fabric from switch ports through virtual switch and switch
        // info, and pick the WWN, NAME or PORTID column by suffix. Results are distinct, ordered
        // and capped at 10. A key matching none of the branches leaves the query text null.
        if (key.equals("SwitchPort_WWN")) {
            filterCustomQuerys ="\tselect distinct SWITCH_PORT.WWN"+ 
                    " from SwitchPorts.SwitchPort as SWITCH_PORT, VirtualSwitches.VirtualSwitch as VIRTUAL_SWITCH, "+
                    "Fabrics.Fabric as FABRIC ,SwitchInfo.SwitchInfo as SWITCH_INFO "+
                    " where VIRTUAL_SWITCH.ID = SWITCH_PORT.VIRTUALSWITCHID and " +
                    " SWITCH_INFO.ID = VIRTUAL_SWITCH.ID and " +
                    " FABRIC.ID = SWITCH_INFO.FABRICID"+
                    "   "+ fabricQuery.toString() +  "and  " + " SWITCH_PORT.WWN ilike ?"+ 
                    " order by SWITCH_PORT.WWN limit 10" ;
        }
        if (key.equals("SwitchPort_Name")) {
            filterCustomQuerys ="\tselect distinct SWITCH_PORT.NAME"+ 
                    " from SwitchPorts.SwitchPort as SWITCH_PORT, VirtualSwitches.VirtualSwitch as VIRTUAL_SWITCH, "+
                    "Fabrics.Fabric as FABRIC ,SwitchInfo.SwitchInfo as SWITCH_INFO"+
                    " where VIRTUAL_SWITCH.ID = SWITCH_PORT.VIRTUALSWITCHID and " +
                    " SWITCH_INFO.ID = VIRTUAL_SWITCH.ID and " +
                    " FABRIC.ID = SWITCH_INFO.FABRICID"+
                    "   "+ fabricQuery.toString() +  "and  " + " SWITCH_PORT.NAME ilike ?"+ 
                    " order by SWITCH_PORT.NAME limit 10" ;
        }
        if (key.equals("SwitchPort_Pid")) {
            filterCustomQuerys ="\tselect distinct SWITCH_PORT.PORTID"+ 
                    " from SwitchPorts.SwitchPort as SWITCH_PORT, VirtualSwitches.VirtualSwitch as VIRTUAL_SWITCH, "+
                    "Fabrics.Fabric as FABRIC ,SwitchInfo.SwitchInfo as SWITCH_INFO "+
                    " where VIRTUAL_SWITCH.ID = SWITCH_PORT.VIRTUALSWITCHID and " +
                    " SWITCH_INFO.ID = VIRTUAL_SWITCH.ID and " +
                    " FABRIC.ID = SWITCH_INFO.FABRICID"+
                    "   " +fabricQuery.toString() + "and  " + " SWITCH_PORT.PORTID ilike ?"+ 
                    " order by SWITCH_PORT.PORTID limit 10" ;
        }
        // The Initiator and Target keys read device ports filtered by port role and pick the wwn,
        // name or PORTID column by suffix, with fabricQuery placed between WHERE and the role
        // condition.
        if (key.equals("Initiator_WWN")) {
            filterCustomQuerys ="\tselect DISTINCT DevicePortInfo.wwn"+ 
                    " from DevicePortsInfo.DevicePortInfo as DevicePortInfo"+    
                    " where "+fabricQuery.toString()+" DevicePortInfo.portrole='Initiator' and DevicePortInfo.wwn ilike ?"+ 
                    " order by DevicePortInfo.wwn limit 10" ; 
        }
        if (key.equals("Initiator_Name")) {
            filterCustomQuerys ="\tselect DISTINCT DevicePortInfo.name"+ 
                    " from DevicePortsInfo.DevicePortInfo as DevicePortInfo"+    
                    " where "+fabricQuery.toString()+" DevicePortInfo.portrole='Initiator' and DevicePortInfo.name ilike ?"+ 
                    " order by DevicePortInfo.name limit 10" ; 
        }
        if (key.equals("Initiator_Pid")) {
            filterCustomQuerys ="\tselect DISTINCT DevicePortInfo.PORTID"+ 
                    " from DevicePortsInfo.DevicePortInfo as DevicePortInfo"+  
                    " where "+fabricQuery.toString()+" DevicePortInfo.portrole='Initiator' and DevicePortInfo.PORTID ilike ?"+ 
                    " order by DevicePortInfo.PORTID limit 10" ; 
        }
        if (key.equals("Target_WWN")) {
            filterCustomQuerys ="\tselect DISTINCT DevicePortInfo.wwn"+ 
                    " from DevicePortsInfo.DevicePortInfo as DevicePortInfo"+ 
                    " where "+fabricQuery.toString()+" DevicePortInfo.portrole='Target' and DevicePortInfo.wwn ilike ?"+ 
                    " order by DevicePortInfo.wwn limit 10" ; 
        }
        if (key.equals("Target_Name")) {
            filterCustomQuerys ="\tselect DISTINCT DevicePortInfo.name"+ 
                    " from DevicePortsInfo.DevicePortInfo as DevicePortInfo"+  
                    " where "+fabricQuery.toString()+"DevicePortInfo.portrole='Target' and DevicePortInfo.name ilike ?"+ 
                    " order by DevicePortInfo.name limit 10" ; 
        }
        if (key.equals("Target_Pid")) {
            filterCustomQuerys ="\tselect DISTINCT DevicePortInfo.PORTID"+ 
                    " from DevicePortsInfo.DevicePortInfo as DevicePortInfo"+  
                    " where "+fabricQuery.toString()+" DevicePortInfo.portrole='Target' and DevicePortInfo.PORTID ilike ?"+ 
                    " order by DevicePortInfo.PORTID limit 10" ; 
        }
        QueryCursor<List<?>> queryCursor = null;
        try {
            // Reassigns the shared field using getOrCreateCache, which creates FilterCache if it
            // is missing; the other methods then use this handle as well.
            filterCache = igniteSpringBean.getOrCreateCache("FilterCache");
            SqlFieldsQuery qry = new SqlFieldsQuery(filterCustomQuerys);
            // search text is bound as the ilike pattern argument
            qry.setArgs("%" + searchText + "%");
            queryCursor = filterCache.query(qry);
        } catch (Exception ex) {
            // A failure in building or running this query gives a null cursor.
            LOGGER.error("ERROR GET FILTER BY TYPE: {}" + ex.getMessage());
        }
        return queryCursor;
    }



}
