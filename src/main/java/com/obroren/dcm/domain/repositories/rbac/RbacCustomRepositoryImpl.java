/*
 * Works out which switches and fabrics a user may see, and deletes role and AOR rows from Ignite
 * SQL caches. A lookup starts from a session id, a websocket session id, a token that may be
 * either, or a user id. The session-based paths resolve a SessionInfoCache to get the user id, and
 * isAllFabrics reads that session's all-fabrics flag; the user-id paths instead check whether the
 * user's AOR ids contain 1. When the flag holds, every switch or fabric is loaded. Otherwise the
 * fabric ids or GUIDs tied to the user in UserAorRepository narrow the result.
 */
package com.obroren.dcm.domain.repositories.rbac;

import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfoKey;
import com.obroren.dcm.domain.model.rbac.UserRoleInfo;
import com.obroren.dcm.domain.model.rbac.UserRoleInfoKey;
import com.obroren.dcm.domain.model.session.SessionInfoCache;
import com.obroren.dcm.domain.model.session.UserSessionDetailsInfo;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepositoryCustomImpl;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.Ignition;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class RbacCustomRepositoryImpl implements RbacCustomRepository {

    @Autowired
    private IgniteSpringBean igniteSpringBean;

    /**
     * Supplies a user's AOR ids and the fabric ids and GUIDs assigned to that user. Every branch
     * that is not all-fabrics goes through it.
     */
    @Autowired
    @Lazy
    private UserAorRepository userAorRepository;

    /**
     * Maps a websocket session id to the session id it belongs to. The ByWebSocketId methods use
     * it, and the token-based methods fall back to it.
     */
    @Autowired
    @Lazy
    private WebSocketSessionRepository webSocketSessionRepository;

    /**
     * Returns the SessionInfoCache that carries the user id. A null result ends each session-based
     * lookup with an empty list.
     */
    @Autowired
    @Lazy
    private SessionRepository sessionRepository;

    /**
     * Source of the UserSessionDetailsInfo whose all-fabrics flag isAllFabrics reads.
     */
    @Autowired
    @Lazy
    private SessionRepositoryCustomImpl sessionCustomImpl;

    /**
     * Loads FabricInfo entries, either all of them or only those for a given collection of fabric
     * ids.
     */
    @Autowired
    @Lazy
    private FabricInfoRepository fabricInfoRepository;

    /**
     * Loads SwitchInfo entries, either all of them or only those on given fabric ids.
     */
    @Autowired
    @Lazy
    private SwitchInfoRepository switchInfoRepository;

    private static final Logger LOGGER = LoggerFactory.getLogger(RbacCustomRepositoryImpl.class.getName());

    /**
     * Returns the switches visible to the session's user. An unknown session gives an empty list,
     * an all-fabrics session gets every switch, and otherwise only switches on the user's assigned
     * fabrics are returned. The result is a new ArrayList filled from the repository iterable.
     */
    @Override
    public List<SwitchInfo> getSwitchesBySessionId(String sessionId) {
        List<SwitchInfo> switchInfoList = new ArrayList<SwitchInfo>();
        List<Integer> fabricIds = new ArrayList<Integer>();

        SessionInfoCache sessionCache = sessionRepository.findBySessionId(sessionId);
        if (sessionCache == null) {
            return switchInfoList;
        }

        // The flag comes from the stored session details, not from the user's AOR ids as it does
        // in getSwitchesByUserId.
        boolean isAllFabrics = isAllFabrics(sessionCache.getSessionId());
        if (isAllFabrics) {
            Iterable<SwitchInfo> switchList = switchInfoRepository.findAll();
            switchList.forEach(switchInfoList::add);
        } else {
            // selectFabricId skips rows whose fabricId is null, so AOR rows without a fabric add
            // nothing. An empty id list is passed on unchanged to getSwitchDetailsByFabricIds.
            fabricIds = userAorRepository.selectFabricId(sessionCache.getUserId());
            Iterable<SwitchInfo> switchList = switchInfoRepository.getSwitchDetailsByFabricIds(fabricIds);
            switchList.forEach(switchInfoList::add);
        }

        return switchInfoList;

    }

    /**
     * Works like getSwitchesBySessionId, but first maps the websocket id to its owning session. A
     * missing websocket record and a missing session each return an empty list.
     */
    @Override
    public List<SwitchInfo> getSwitchesByWebSocketId(String webSocketId) {
        List<SwitchInfo> switchInfoList = new ArrayList<SwitchInfo>();
        List<Integer> fabricIds = new ArrayList<Integer>();
        WebSocketCache webSocketDetails = webSocketSessionRepository.findByWebsocketSessionId(webSocketId);
        if (webSocketDetails == null) {
            return switchInfoList;
        }
        // The websocket record holds only the session id, so a second lookup is needed to reach
        // the user id.
        SessionInfoCache sessionCache = sessionRepository.findBySessionId(webSocketDetails.getSessionId());
        if (sessionCache == null) {
            return switchInfoList;
        }

        boolean isAllFabrics = isAllFabrics(sessionCache.getSessionId());

        if (isAllFabrics) {
            Iterable<SwitchInfo> switchList = switchInfoRepository.findAll();
            switchList.forEach(switchInfoList::add);
        } else {
            fabricIds = userAorRepository.selectFabricId(sessionCache.getUserId());
            Iterable<SwitchInfo> switchList = switchInfoRepository.getSwitchDetailsByFabricIds(fabricIds);
            switchList.forEach(switchInfoList::add);
        }

        return switchInfoList;
    }

    /**
     * Accepts a token that may be a session id or a websocket session id. The session lookup is
     * tried first, and the token is treated as a websocket id only when that lookup misses.
     * Example: token "w1" has no session, and its websocket record points to session "s1", so the
     * user and flag of s1 decide the result.
     */
    @Override
    public List<SwitchInfo> getSwitchesBySession(String token) {
        List<SwitchInfo> switchInfoList = new ArrayList<SwitchInfo>();
        List<Integer> fabricIds = new ArrayList<Integer>();

        SessionInfoCache sessionCache = null;
        WebSocketCache webSocketDetails = null;
        String sessionId = null;

        sessionCache = sessionRepository.findBySessionId(token);
        if (sessionCache == null) {
            webSocketDetails = webSocketSessionRepository.findByWebsocketSessionId(token);
            if (webSocketDetails == null) {
                return switchInfoList;
            }
            sessionCache = sessionRepository.findBySessionId(webSocketDetails.getSessionId());
            if (sessionCache == null) {
                return switchInfoList;
            }
            sessionId = sessionCache.getSessionId();
        } else {
            // A direct hit means the token itself is the session id.
            sessionId = token;
        }

        boolean isAllFabrics = isAllFabrics(sessionCache.getSessionId());
        if (isAllFabrics) {
            Iterable<SwitchInfo> switchList = switchInfoRepository.findAll();
            switchList.forEach(switchInfoList::add);
        } else {
            fabricIds = userAorRepository.selectFabricId(sessionCache.getUserId());
            Iterable<SwitchInfo> switchList = switchInfoRepository.getSwitchDetailsByFabricIds(fabricIds);
            switchList.forEach(switchInfoList::add);
        }

        return switchInfoList;
    }

    /**
     * Needs no session. The all-fabrics decision comes from the user's AOR ids, where an id of 1
     * selects every switch. Example: AOR ids [1, 4] return all switches, while [4] returns only
     * switches on the fabrics from selectFabricId.
     */
    @Override
    public List<SwitchInfo> getSwitchesByUserId(int userId) {
        List<SwitchInfo> switchInfoList = new ArrayList<SwitchInfo>();
        List<Integer> fabricIds = new ArrayList<Integer>();

        boolean isAllFabrics = false;
        List<Integer> aorIds = userAorRepository.selectAorId(userId);
        // The literal 1 is boxed to Integer, so contains compares it by value against the stored
        // Integer ids.
        if (aorIds.contains(1)) {
            isAllFabrics = true;
        }

        if (isAllFabrics) {
            Iterable<SwitchInfo> switchList = switchInfoRepository.findAll();
            switchList.forEach(switchInfoList::add);
        } else {
            fabricIds = userAorRepository.selectFabricId(userId);
            Iterable<SwitchInfo> switchList = switchInfoRepository.getSwitchDetailsByFabricIds(fabricIds);
            switchList.forEach(switchInfoList::add);
        }
        return switchInfoList;
    }

    /**
     * Returns the FabricInfo entries visible to the session's user. It follows the same three
     * outcomes as the switch lookups: empty for an unknown session, everything for all-fabrics,
     * and otherwise only the assigned fabrics.
     */
    @Override
    public List<FabricInfo> getFabricsBySessionId(String sessionId) {
        List<FabricInfo> fabricInfoList = new ArrayList<FabricInfo>();
        List<Integer> fabricIds = new ArrayList<Integer>();

        SessionInfoCache sessionCache = sessionRepository.findBySessionId(sessionId);
        if (sessionCache == null) {
            return fabricInfoList;
        }

        boolean isAllFabrics = isAllFabrics(sessionId);
        if (isAllFabrics) {
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
        } else {
            fabricIds = userAorRepository.selectFabricId(sessionCache.getUserId());
            // findAll with an id collection loads only the fabrics stored under those ids.
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll(fabricIds);
            fabricList.forEach(fabricInfoList::add);
        }
        return fabricInfoList;
    }

    /**
     * Websocket variant of getFabricsBySessionId. It resolves websocket, then session, then user,
     * and returns an empty list if either record is missing.
     */
    @Override
    public List<FabricInfo> getFabricsByWebSocketId(String webSocketId) {
        List<FabricInfo> fabricInfoList = new ArrayList<FabricInfo>();
        List<Integer> fabricIds = new ArrayList<Integer>();
        WebSocketCache webSocketDetails = webSocketSessionRepository.findByWebsocketSessionId(webSocketId);
        if (webSocketDetails == null) {
            return fabricInfoList;
        }
        SessionInfoCache sessionCache = sessionRepository.findBySessionId(webSocketDetails.getSessionId());
        if (sessionCache == null) {
            return fabricInfoList;
        }
        boolean isAllFabrics = isAllFabrics(sessionCache.getSessionId());
        if (isAllFabrics) {
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
        } else {
            fabricIds = userAorRepository.selectFabricId(sessionCache.getUserId());
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll(fabricIds);
            fabricList.forEach(fabricInfoList::add);
        }
        return fabricInfoList;
    }

    /**
     * Token variant for fabrics. It tries the token as a session id first, then as a websocket id
     * whose session is looked up next. Either miss returns an empty list.
     */
    @Override
    public List<FabricInfo> getFabricsBySession(String token) {
        List<FabricInfo> fabricInfoList = new ArrayList<FabricInfo>();
        List<Integer> fabricIds = new ArrayList<Integer>();

        SessionInfoCache sessionCache = null;
        WebSocketCache webSocketDetails = null;
        String sessionId = null;

        sessionCache = sessionRepository.findBySessionId(token);
        if (sessionCache == null) {
            webSocketDetails = webSocketSessionRepository.findByWebsocketSessionId(token);
            if (webSocketDetails == null) {
                return fabricInfoList;
            }
            sessionCache = sessionRepository.findBySessionId(webSocketDetails.getSessionId());
            if (sessionCache == null) {
                return fabricInfoList;
            }
            sessionId = sessionCache.getSessionId();
        } else {
            sessionId = token;
        }

        // sessionId is the token on a direct hit and the resolved session's id after the websocket
        // fallback. In both cases the flag comes from the session that owns the token.
        boolean isAllFabrics = isAllFabrics(sessionId);
        if (isAllFabrics) {
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
        } else {
            fabricIds = userAorRepository.selectFabricId(sessionCache.getUserId());
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll(fabricIds);
            fabricList.forEach(fabricInfoList::add);
        }
        return fabricInfoList;
    }


    /**
     * Session-free fabric lookup. An AOR id of 1 among the user's AOR ids returns every fabric,
     * and otherwise only the fabrics whose ids selectFabricId gives for the user.
     */
    @Override
    public List<FabricInfo> getFabricsByUserId(int userId) {
        List<FabricInfo> fabricInfoList = new ArrayList<FabricInfo>();
        List<Integer> fabricIds = new ArrayList<Integer>();

        boolean isAllFabrics = false;
        List<Integer> aorIds = userAorRepository.selectAorId(userId);
        if (aorIds.contains(1)) {
            isAllFabrics = true;
        }

        if (isAllFabrics) {
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
        } else {
            fabricIds = userAorRepository.selectFabricId(userId);
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll(fabricIds);
            fabricList.forEach(fabricInfoList::add);
        }
        return fabricInfoList;
    }

    /**
     * Returns ids only. In the all-fabrics case the ids are read from every stored FabricInfo.
     * Otherwise the list from selectFabricId is returned as it is, replacing the empty list
     * created here.
     */
    @Override
    public List<Integer> getFabricIdBySession(String sessionId) {
        List<Integer> fabricIds = new ArrayList<Integer>();

        SessionInfoCache sessionCache = sessionRepository.findBySessionId(sessionId);
        if (sessionCache == null) {
            return fabricIds;
        }
        boolean isAllFabrics = isAllFabrics(sessionId);
        if (isAllFabrics) {
            // The iterable is first copied into a list, which is then walked to pull out each
            // fabric id.
            List<FabricInfo> fabricInfoList = new ArrayList<FabricInfo>();
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
            for (FabricInfo fabricInfo : fabricInfoList) {
                fabricIds.add(fabricInfo.getId());
            }
        } else {
            fabricIds = userAorRepository.selectFabricId(sessionCache.getUserId());
        }
        return fabricIds;
    }

    /**
     * Websocket variant of getFabricIdBySession. A missing websocket record or session gives an
     * empty id list.
     */
    @Override
    public List<Integer> getFabricIdsByWebSocketId(String webSocketId) {
        List<Integer> fabricIds = new ArrayList<Integer>();
        WebSocketCache webSocketDetails = webSocketSessionRepository.findByWebsocketSessionId(webSocketId);
        if(webSocketDetails == null) {
            return fabricIds;
        }
        SessionInfoCache sessionCache = sessionRepository.findBySessionId(webSocketDetails.getSessionId());
        if (sessionCache == null) {
            return fabricIds;
        }
        boolean isAllFabrics = isAllFabrics(sessionCache.getSessionId());
        if (isAllFabrics) {
            List<FabricInfo> fabricInfoList = new ArrayList<FabricInfo>();
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
            for (FabricInfo fabricInfo : fabricInfoList) {
                fabricIds.add(fabricInfo.getId());
            }
        } else {
            fabricIds = userAorRepository.selectFabricId(sessionCache.getUserId());
        }
        return fabricIds;
    }

    /**
     * Token variant returning fabric ids. The session id is tried first and the websocket id
     * second, with the same fallback as getFabricsBySession.
     */
    @Override
    public List<Integer> getFabricIdsBySession(String token) {
        List<Integer> fabricIds = new ArrayList<Integer>();

        WebSocketCache webSocketDetails = null;
        String sessionId = null;
        SessionInfoCache sessionCache = null;
        sessionCache = sessionRepository.findBySessionId(token);
        if (sessionCache == null) {
            webSocketDetails = webSocketSessionRepository.findByWebsocketSessionId(token);
            if (webSocketDetails == null) {
                return fabricIds;
            }
            sessionCache = sessionRepository.findBySessionId(webSocketDetails.getSessionId());
            if (sessionCache == null) {
                return fabricIds;
            }
            sessionId = sessionCache.getSessionId();
        } else {
            sessionId = token;
        }

        boolean isAllFabrics = isAllFabrics(sessionId);
        if (isAllFabrics) {
            List<FabricInfo> fabricInfoList = new ArrayList<FabricInfo>();
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
            for (FabricInfo fabricInfo : fabricInfoList) {
                fabricIds.add(fabricInfo.getId());
            }
        } else {
            fabricIds = userAorRepository.selectFabricId(sessionCache.getUserId());
        }
        return fabricIds;
    }


    /**
     * Session-free id lookup. AOR id 1 yields the ids of every stored fabric, and otherwise the
     * user's assigned fabric ids.
     */
    @Override
    public List<Integer> getFabricIdsByUserId(int userId) {
        List<Integer> fabricIds = new ArrayList<Integer>();

        boolean isAllFabrics = false;
        List<Integer> aorIds = userAorRepository.selectAorId(userId);
        if (aorIds.contains(1)) {
            isAllFabrics = true;
        }

        if (isAllFabrics) {
            List<FabricInfo> fabricInfoList = new ArrayList<FabricInfo>();
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
            for (FabricInfo fabricInfo : fabricInfoList) {
                fabricIds.add(fabricInfo.getId());
            }
        } else {
            fabricIds = userAorRepository.selectFabricId(userId);
        }
        return fabricIds;
    }

    /**
     * Same flow as getFabricIdBySession, but it yields fabric GUIDs, taken from FabricInfo.getGuid
     * or from selectFabricGuid.
     */
    @Override
    public List<UUID> getFabricGuidBySession(String sessionId) {
        List<UUID> fabricGuids = new ArrayList<>();
        SessionInfoCache sessionCache = sessionRepository.findBySessionId(sessionId);
        if (sessionCache == null) {
            return fabricGuids;
        }
        boolean isAllFabrics =  isAllFabrics(sessionId);
        if (isAllFabrics) {
            // The all-fabrics branch gathers GUIDs from every stored fabric, not only those linked
            // to the user.
            List<FabricInfo> fabricInfoList = new ArrayList<>();
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
            for (FabricInfo fabricInfo : fabricInfoList) {
                fabricGuids.add(fabricInfo.getGuid());
            }
        } else {
            fabricGuids = userAorRepository.selectFabricGuid(sessionCache.getUserId());
        }
        return fabricGuids;
    }

    /**
     * Websocket variant of getFabricGuidBySession. It returns an empty list when the websocket
     * record or its session is missing.
     */
    @Override
    public List<UUID> getFabricGuidsByWebSocketId(String webSocketId) {
        List<UUID> fabricGuids = new ArrayList<>();
        WebSocketCache webSocketDetails = webSocketSessionRepository.findByWebsocketSessionId(webSocketId);
        if(webSocketDetails == null) {
            return fabricGuids;
        }
        SessionInfoCache sessionCache = sessionRepository.findBySessionId(webSocketDetails.getSessionId());
        if (sessionCache == null) {
            return fabricGuids;
        }
        boolean isAllFabrics = isAllFabrics(sessionCache.getSessionId());
        if (isAllFabrics) {
            List<FabricInfo> fabricInfoList = new ArrayList<>();
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
            for (FabricInfo fabricInfo : fabricInfoList) {
                fabricGuids.add(fabricInfo.getGuid());
            }
        } else {
            fabricGuids = userAorRepository.selectFabricGuid(sessionCache.getUserId());
        }
        return fabricGuids;
    }

    /**
     * Token variant returning GUIDs. It tries the token as a session id, then as a websocket id
     * whose session is looked up next.
     */
    @Override
    public List<UUID> getFabricGuidsBySession(String token) {
        List<UUID> fabricGuids = new ArrayList<>();
        String sessionId = null;
        WebSocketCache webSocketDetails = null;
        SessionInfoCache sessionCache = null;
        sessionCache = sessionRepository.findBySessionId(token);
        if (sessionCache == null) {
            webSocketDetails = webSocketSessionRepository.findByWebsocketSessionId(token);
            if (webSocketDetails == null) {
                return fabricGuids;
            }
            sessionCache = sessionRepository.findBySessionId(webSocketDetails.getSessionId());
            if (sessionCache == null) {
                return fabricGuids;
            }
            sessionId = sessionCache.getSessionId();
        } else {
            sessionId =  token;
        }

        boolean isAllFabrics = isAllFabrics(sessionId);
        if (isAllFabrics) {
            List<FabricInfo> fabricInfoList = new ArrayList<>();
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
            for (FabricInfo fabricInfo : fabricInfoList) {
                fabricGuids.add(fabricInfo.getGuid());
            }
        } else {
            fabricGuids = userAorRepository.selectFabricGuid(sessionCache.getUserId());
        }
        return fabricGuids;
    }

    /**
     * Session-free GUID lookup. AOR id 1 yields every fabric's GUID, and otherwise the GUIDs that
     * selectFabricGuid returns for the user.
     */
    @Override
    public List<UUID> getFabricGuidsByUserId(int userId) {
        List<UUID> fabricGuids = new ArrayList<>();
        boolean isAllFabrics = false;
        List<Integer> aorIds = userAorRepository.selectAorId(userId);

        if(aorIds.contains(1)) {
            isAllFabrics = true;
        }

        if (isAllFabrics) {
            List<FabricInfo> fabricInfoList = new ArrayList<>();
            Iterable<FabricInfo> fabricList = fabricInfoRepository.findAll();
            fabricList.forEach(fabricInfoList::add);
            for (FabricInfo fabricInfo : fabricInfoList) {
                fabricGuids.add(fabricInfo.getGuid());
            }
        } else {
            fabricGuids = userAorRepository.selectFabricGuid(userId);
        }
        return fabricGuids;
    }


    /**
     * Asks the session service for the session's details and returns their all-fabrics flag. Each
     * session-based caller invokes it only after confirming that the session exists.
     */
    private boolean isAllFabrics(String sessionId) {
        boolean isAllFabrics = false;
        UserSessionDetailsInfo info = sessionCustomImpl.getSessionDetails(sessionId);
        if (info.isAllFabrics()) {
            isAllFabrics = true;
        }
        return isAllFabrics;
    }

    /**
     * Deletes every UserRoleInfo row for the user through Ignite SQL DML run on UserRoleCache. A
     * DML query returns one row with one Long column holding the number of rows changed, and that
     * count is returned. Example: a user holding three roles yields 3.
     */
    @Override
    public long removeRoleByUserId(int userId) {
        SqlFieldsQuery qry;
        qry = new SqlFieldsQuery("delete from UserRolePrivilege.UserRoleInfo where userId = ? ");
        qry.setArgs(userId);
        IgniteCache<UserRoleInfoKey, UserRoleInfo> cache = Ignition.ignite().cache("UserRoleCache");
        Long result = null;
		// try-with-resources closes the cursor once its single result row has been read.
		try (QueryCursor<List<?>> cursor = cache.query(qry)) {
			List<?> res = cursor.iterator().next();
			result = (Long) res.get(0);
		}
        return result;
    }

    /**
     * Same as removeRoleByUserId, but it matches on roleId, so the role is removed from every user
     * that holds it. It returns the number of rows deleted.
     */
    @Override
    public long removeRoleByRoleId(int roleId) {
        SqlFieldsQuery qry;
        qry = new SqlFieldsQuery("delete from UserRolePrivilege.UserRoleInfo where roleId = ? ");
        qry.setArgs(roleId);
        IgniteCache<UserRoleInfoKey, UserRoleInfo> cache = Ignition.ignite().cache("UserRoleCache");
        Long result = null;
		try (QueryCursor<List<?>> cursor = cache.query(qry)) {
			List<?> res = cursor.iterator().next();
			result = (Long) res.get(0);
		}
        return result;
    }

    /**
     * Deletes every UserAorInfo row for the user in UserAorCache and returns the deleted-row count
     * read from the single DML result row.
     */
    @Override
    public long removeAorByUserId(int userId) {
        SqlFieldsQuery qry;
        qry = new SqlFieldsQuery("delete from UserAorFabric.UserAorInfo where userId = ? ");
        qry.setArgs(userId);
        IgniteCache<UserAorInfoKey, UserAorInfo> cache = Ignition.ignite().cache("UserAorCache");
        Long result = null;
		try (QueryCursor<List<?>> cursor = cache.query(qry)) {
			List<?> res = cursor.iterator().next();
			result = (Long) res.get(0);
		}
        return result;
    }

    /**
     * Removes every user's assignment to the given AOR id and returns how many UserAorInfo rows
     * were deleted.
     */
    @Override
    public long removeAoreByAorId(int aorId) {
        SqlFieldsQuery qry;
        qry = new SqlFieldsQuery("delete from UserAorFabric.UserAorInfo where aorId = ? ");
        qry.setArgs(aorId);
        IgniteCache<UserAorInfoKey, UserAorInfo> cache = Ignition.ignite().cache("UserAorCache");
        Long result = null;
		try (QueryCursor<List<?>> cursor = cache.query(qry)) {
			List<?> res = cursor.iterator().next();
			result = (Long) res.get(0);
		}
        return result;
    }

    /**
     * Removes every AOR assignment that names the given fabric id. A user who had only that fabric
     * then gets no fabric ids back from selectFabricId.
     */
    @Override
    public long removeAorbyFabricId(int fabricId) {
        SqlFieldsQuery qry;
        qry = new SqlFieldsQuery("delete from UserAorFabric.UserAorInfo where fabricId = ? ");
        qry.setArgs(fabricId);
        IgniteCache<UserAorInfoKey, UserAorInfo> cache = Ignition.ignite().cache("UserAorCache");
        Long result = null;
		try (QueryCursor<List<?>> cursor = cache.query(qry)) {
			List<?> res = cursor.iterator().next();
			result = (Long) res.get(0);
		}
        return result;
    }
}
