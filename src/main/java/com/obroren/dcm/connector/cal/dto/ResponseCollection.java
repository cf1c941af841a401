package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Common Collection class holding the responses obtained from the system,
 * either as a list or grouped in a map.
 * 
 *
 */
public class ResponseCollection implements Serializable
{
   
   private static final long serialVersionUID = 3256718489870873906L;
   
   private List<Response> responses;
   
   private Map<String, List<Response>> responsesMap;
   
   public ResponseCollection()
   {
      // Only the list-holding form is started here; responsesMap stays null until a map is set, so
      // callers must not assume both views are populated.
      this.responses = new ArrayList<Response>();
   }
   
   public ResponseCollection(Map<String, List<Response>> responses)
   {
      // The map is stored as passed, not copied, and responses stays null for this form.
      this.responsesMap = responses;
   }
   
   public ResponseCollection(List<Response> responses) 
   {
      // The list is stored as passed; a null argument leaves getResponses returning null.
      this.responses = responses;
   }
   
   
   public void setResponses(List<Response> responses) 
   {
      this.responses = responses;
   }
  
  
   public List<Response> getResponses() 
   {
      return this.responses;
   }

	/**
	 * @return the responsesMap
	 */
	public Map<String, List<Response>> getResponsesMap() {
		return responsesMap;
	}

	/**
	 * @param responsesMap the responsesMap to set
	 */
	public void setResponsesMap(Map<String, List<Response>> responsesMap) {
		this.responsesMap = responsesMap;
	}
   
  
}
