package com.obroren.dcm.framework.common.messagemgr;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * This class manages logical component messaging.
 * 
 */
public class MessageMgr {

    private static Logger logger = LoggerFactory.getLogger(MessageMgr.class.getName());

    //
    // Message Types
    //
    public static final int MSGTYPE_CUSTOM = 0;
    /**
     * Event types are passed as nEventType and are only handed on to listeners; MessageMgr never
     * reads them.
     */
    public static final int MSGTYPE_RELOAD = 1;

    public static final int MSGTYPE_OBJECT_CREATED = 11;
    public static final int MSGTYPE_OBJECT_UPDATED = 12;
    public static final int MSGTYPE_OBJECT_DELETED = 13;
    // Object updated and the memory model needs to be rebuilt.
    public static final int MSGTYPE_OBJECT_UPDATED_NEED_REBUILD = 14;

    public static final int MSGTYPE_OBJMEMBER_CREATED = 21;
    public static final int MSGTYPE_OBJMEMBER_UPDATED = 22;
    public static final int MSGTYPE_OBJMEMBER_DELETED = 23;

    public static final int MSGTYPE_OBJECT_NONE_SELECTED = 31;
    public static final int MSGTYPE_OBJECT_SELECTED = 32;
    public static final int MSGTYPE_OBJECT_UNSELECTED = 33;

    public static final int MSGTYPE_FABRIC_CREATED = 41;
    public static final int MSGTYPE_FABRIC_UPDATED = 42;
    public static final int MSGTYPE_FABRIC_DELETED = 43;
    public static final int MSGTYPE_FABRIC_NAME_UPDATED = 44;

    public static final int MSGTYPE_LICENSE = 51;

    public static final int MSGTYPE_DC_SANWIDE_ENABLED = 61;
    public static final int MSGTYPE_DC_SANWIDE_DISABLED = 62;
    public static final int MSGTYPE_DC_SELECTED_FABRIC_ENABLED = 63;

    public static final int MSGTYPE_NOS_FABRIC_LOADED = 65;
    public static final int MSGTYPE_NOS_FABRIC_UNLOADED = 66;

    // Switch messages
    public static final int MSGTYPE_SWITCH_UPDATED = 111;

    // Internal messages
    public static final int VIEW_CONTEXT_CHANGED = 34;
    public static final int DATA_MGRS_CHANGED = 35;

    //View Initialized
    public static final int MSGTYPE_VIEW_INITIALIZED = 67;
    public static final int MSGTYPE_VIEW_COMPLETED = 68;

    // Enclosure message
    public static final int MSGTYPE_DEVICE_ENCLOSURE_UPDATED = 102;

    //NPIV tab port/switch switched message
    public static final int MSGTYPE_DEVICE_PORT_NPIV_PHYSICAL_CHANGED = 121;

    //Marching ants disable/enalbe links changed when search port to show or hide rose colored lines
    public static final int MARCHING_ANTS_LINKS_CHANGED = 115;

    //
    // Object types
    //
    public static final int OBJTYPE_FABRIC = 1001;
    public static final int OBJTYPE_SWITCH = 1002;
    public static final int OBJTYPE_DEVICE = 1003;
    public static final int OBJTYPE_DEVICE_ENCLOSURE = 1004;
    public static final int OBJTYPE_ECLOUD = 1005;
    public static final int OBJTYPE_CORE_DEVICE = 1006; // VM (Core Device)
    public static final int OBJTYPE_IPPRODUCT = 1007;
    public static final int OBJTYPE_VCENTER = 1008;

    public static final int OBJTYPE_ANY_CONNECTION = 1101; // Any connection
    public static final int OBJTYPE_ISL = 1102; // ISL connection
    public static final int OBJTYPE_IFL = 1103; // IFL connection
    public static final int OBJTYPE_DEVICE_CONNECTION = 1104; // Device connection
    public static final int OBJTYPE_IFCP = 1105; // IFCP connection
    /**
     * This shares the value 1105 with OBJTYPE_IFCP, so a receiver cannot tell the two apart by
     * objType alone.
     */
    public static final int OBJTYPE_ETHERNET_ISL = 1105; // Ethernet ISL connection
    public static final int OBJTYPE_ECLOUD_GIGEPORT_CONNECTION = 1106;

    public static final int OBJTYPE_ANY_PORT = 1201; // Any port
    public static final int OBJTYPE_SWITCHPORT = 1202; // Switch port
    public static final int OBJTYPE_DEVICEPORT = 1203; // Device(Trunk) port
    public static final int OBJTYPE_ENCLOSUREPORT = 1204; // Enclosure(VLink) port
    public static final int OBJTYPE_GIGEPORT = 1205; // GigE port
    public static final int OBJTYPE_TUNNEL = 1206; // Tunnel
    public static final int OBJTYPE_TRUNKS = 1207; // Trunks
    public static final int OBJTYPE_ECLIPSE_ROUTERIPPORT = 1208;//ip port for router - connect eclipse

    /**
     * The map is keyed by the class a listener subscribes to; the lists it holds are plain
     * ArrayLists, so only the map itself is thread-safe.
     */
    private ConcurrentMap<Class, List<MessageListener>> mapObjListener =
            new ConcurrentHashMap<Class, List<MessageListener>>();

    private static MessageMgr instance;

    /**
     * Default constructor.
     */
    private MessageMgr() {

    }

    /**
     * @return Singleton instance MessageMgr object
     */
    public static MessageMgr getInstance() {
        // The lock makes sure only one instance is ever created, even when the first calls come
        // from several threads at once.
        synchronized (MessageMgr.class) {
            if (instance == null) {
                instance = new MessageMgr();
            }
        }
        return instance;
    }

    /**
     * Register MessageListener with given class.
     * 
     * @param clz
     *            class
     * @param listener
     *            MessageListener to register.
     */
    public synchronized void registerMessageListener(Class clz, MessageListener listener) {
        List<MessageListener> listenerList = mapObjListener.get(clz);
        // The check and the put run under the same lock as publishing, so the first listener
        // registered for a class creates its list exactly once.
        if (listenerList == null) {
            listenerList = new ArrayList<MessageListener>();
            mapObjListener.put(clz, listenerList);
        }
        // A listener is added at most once per class, so registering it twice still gives one
        // callback per publish to that class.
        if (listenerList.contains(listener) == false) {
            listenerList.add(listener);
        }
    }

    /**
     * UnRegister MessageListener with given class.
     * 
     * @param clz
     *            class
     * @param listener
     *            MessageListener to unregister.
     */
    public synchronized void unRegisterMessageListener(Class clz, MessageListener listener) {
        List<MessageListener> listenerList = mapObjListener.get(clz);
        // Removing an unregistered listener, or using a class with no list, does nothing; an
        // emptied list stays in the map.
        if (listenerList != null && listenerList.contains(listener)) {
            listenerList.remove(listener);
        }
    }

    /**
     * Register MessageListener for given list of classes.
     * 
     * @param clzList
     *            list of classes
     * @param listener
     *            MessageListener to register.
     */
    public void registerMessageListener(List<Class> clzList, MessageListener listener) {
        // Each class is registered on its own, so a duplicate class in the list adds nothing
        // extra.
        for (Class clz : clzList) {
            registerMessageListener(clz, listener);
        }
    }

    /**
     * Publish object message.
     * 
     * @param obtPublisher
     *            publisher
     * @param cls
     *            message class
     * @param nEventType
     *            Event type
     * @param pszSubject
     *            message subject
     * @param pEvtObj
     *            message event
     * @param objMsg
     *            message data
     * @param objExtra
     *            extra parameter for message
     */
    public synchronized void publishMessage(Object obtPublisher, Class cls, int nEventType, 
            String pszSubject, EventObject pEvtObj, Object objMsg, Object objExtra, int objType) {
        // Listeners are copied into a fresh list before dispatch, so a callback that registers or
        // unregisters a listener changes the map's lists, not the list being iterated here.
        List<MessageListener> listenerList = new ArrayList<MessageListener>();
        // Object.class acts as a broadcast: every listener registered under any class receives the
        // message, and the contains check keeps a listener registered for several classes from
        // being called more than once.
        if (cls == Object.class) {
            for (List<MessageListener> lst : mapObjListener.values()) {
                for (MessageListener listener : lst) {
                    if (listenerList.contains(listener) == false) {
                        listenerList.add(listener);
                    }
                }
            }
        }
        else if (mapObjListener.containsKey(cls)) {
            listenerList.addAll(mapObjListener.get(cls));
        }

        for (MessageListener listener : listenerList) {
            // The publisher is never sent its own message when it is itself a registered listener;
            // obtPublisher must be non-null or this line throws before any listener is reached.
            if (obtPublisher.equals(listener) == false) {
                // A failing listener is logged and skipped so the remaining listeners still
                // receive the message; errors other than Exception are not caught and stop the
                // dispatch.
                try {
                    listener.receiveMessage(obtPublisher, cls, nEventType, pszSubject, pEvtObj, objMsg, objExtra, objType);
                } catch (Exception ex) {
                    logger.error(ex.toString() + "publishMessage src="
                            + obtPublisher.getClass().toString() + " class=" + cls.toString()
                            + " msgType=" + nEventType + " subject=" + pszSubject + " msgs="
                            + objMsg + " extra=" + objExtra);
                    logger.error("Exception in processing message",ex);
                }
            }
        }
        
    }


    /**
     * Publish list of objects message.
     * 
     * @param publisher
     *            publisher
     * @param cls
     *            message class
     * @param nEventType
     *            Event type
     * @param pszSubject
     *            message subject
     * @param pEvtObj
     *            message event
     * @param lstMsg
     *            message list
     * @param objExtra
     *            extra parameter for message
     */
    public synchronized void publishMessage(Object publisher, Class cls, int nEventType, 
            String pszSubject, EventObject pEvtObj, List lstMsg, Object objExtra, int objType) {
        List<MessageListener> listenerList = new ArrayList<MessageListener>();
        // Same broadcast rule as the single-object form: Object.class reaches each distinct
        // listener once across all registered classes.
        if (cls == Object.class) {
            for (List<MessageListener> lst : mapObjListener.values()) {
                for (MessageListener listener : lst) {
                    if (listenerList.contains(listener) == false) {
                        listenerList.add(listener);
                    }
                }
            }
        }
        else if (mapObjListener.containsKey(cls)) {
            listenerList.addAll(mapObjListener.get(cls));
        }

        for (MessageListener listener : listenerList) {
            // publisher must be non-null, and a publisher that is also a listener is skipped.
            if (publisher.equals(listener) == false) {
            	// One listener's exception is logged and the loop continues with the next
            	// listener.
            	try{
                    listener.receiveMessage(publisher, cls, nEventType, pszSubject, pEvtObj, lstMsg, objExtra, objType);
            	}catch (Exception ex) {
                    logger.error(ex.toString()+"publishMessage src="
                            + publisher.getClass().toString() + " class=" + cls.toString()
                            + " msgType=" + nEventType + " subject=" + pszSubject + " msgs="
                            + lstMsg + " extra=" + objExtra);
            		logger.error("Exception in processing message",ex);
				}

            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Two managers are equal and hash alike only when their listener maps match, and the hash
        // changes as listeners register.
        result = prime * result + ((mapObjListener == null) ? 0 : mapObjListener.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof MessageMgr))
            return false;
        MessageMgr other = (MessageMgr) obj;
        if (mapObjListener == null) {
            if (other.mapObjListener != null)
                return false;
        }
        else if (!mapObjListener.equals(other.mapObjListener))
            return false;
        return true;
    }

}
