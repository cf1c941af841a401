/*
 * Turns a diff result into change messages. publishDiffDetails walks each domain class name of a
 * PublishableDiffResult and hands that class's change lists to sendMsgImpl, which builds one
 * message per object. The subclass supplies a template for the payload, and the injected
 * CommonJmsConstants fills in its action and category. publishMessage(CommonJmsMessage) then
 * passes the message's fields to the five-argument publishMessage. The publishing methods are
 * final, so subclasses shape only the template.
 */
package com.obroren.dcm.common.util.hiercomp.jms;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * This abstract class describes the contract for a publisher of change messages. Subclasses
 * supply the message template for a given payload.
 * </p>
 */
public abstract class CommonJmsPublisher {
	protected static Logger log= LoggerFactory.getLogger(CommonJmsPublisher.class.getName());
	/**
	 * Left null if the constructor gets null; getPopulatedMessage reads object type and category
	 * from it for every object.
	 */
	private CommonJmsConstants constantImpl;

	/**
	 * @param constants  The Implementation constants is injected.
	 */
	public CommonJmsPublisher(CommonJmsConstants constants){
		if (constants != null){
			this.constantImpl = constants;
		}
		init();
	}

	private void init(){
	}

	protected abstract CommonJmsMessage getMessageTemplate(Serializable dto);
	
	
	/**
	 * A null result only logs, but a non-null one that is not populated throws; each class's lists
	 * go out in turn.
	 */
	public final void publishDiffDetails(PublishableDiffResult pdr) throws CommonJmsException{
		if (pdr != null){
			if (!pdr.isPopulated()){
				throw new CommonJmsException("No diff result to publish");
			}
			Set<String> classNames = pdr.getDomainObjClassNames();
			if (!classNames.isEmpty()){
				for (String aDomainClassName: classNames){
					publishDomainObjChangeLists(pdr.getChangeList(aDomainClassName));
				}
			} else {
				log.debug("No domain class names found");
			}
		}else {
			log.debug("No diff result to publish");
		}
	}

	public final synchronized void publishMessage(Serializable dto, int action, int category,  int objectType, int id){
	}
	

	public final void publishMessage(CommonJmsMessage cjm){
		if (cjm != null){
			publishMessage(cjm.getDto(), cjm.getAction(), cjm.getCategory(), cjm.getObjectType(), cjm.getDbId());
		}
	}
	
	public final void publishMessages(List<CommonJmsMessage> messages){
		int size = messages.size();
		for (int i = 0; i < size; i ++){
			publishMessage(messages.get(i));
		}
	}
	
	public void stop() {
	}

	/**
	 * Sets only action and category; the object type from getObjType feeds getCategory but is not
	 * stored on the message.
	 */
	private final CommonJmsMessage getPopulatedMessage(Serializable dto, int msgAction){
		CommonJmsMessage cjm = getMessageTemplate(dto);
		cjm.setAction(msgAction);
		int type = constantImpl.getObjType(dto);
		cjm.setCategory(constantImpl.getCategory(msgAction, type, dto));
		return cjm;
	}

	@SuppressWarnings("unchecked")
	public void sendMsgImpl(Collection ads, int msgAction) {
		String actionStr = null;
		actionStr = CommonJmsConstants.getAction(msgAction);
		
		Collection adList = ads;
		if (adList == null || adList.isEmpty()) {
			log.trace("[sendMsgImpl] Argument to send is empty, for message " + actionStr);
			return;
		}

		log.trace("[sendADMsgImpl] Will send " + actionStr + " message for " + adList.size() + " ADs " );

		for (Object anAD : adList) {
			try {
				log.trace("[sendMsgImpl] Will send message " + actionStr + " for " 
						+ 	" Object ==>" + ( anAD.toString()));
				
				Serializable sObj = (Serializable) anAD;
				publishMessage(getPopulatedMessage(sObj,msgAction));
				
				log.trace("[sendMsgImpl] Message sent.");
			} catch (Exception je) {
				log.error("Error while sending AD message: " + je.toString());
			}
		}
	}
	
	/**
	 * Created messages go before deleted, then modified.
	 */
	private void publishDomainObjChangeLists(PublishableDiffResult.ObjChangeLists changLists){
		sendMsgImpl(changLists.getAddList(), CommonJmsConstants.CREATED);
		sendMsgImpl(changLists.getDeleteList(),CommonJmsConstants.DELETED);
		sendMsgImpl(changLists.getEditList(), CommonJmsConstants.MODIFIED);
	}
}
