package com.talvenor.scram;

import java.util.ArrayList;

/**
 * Interface to provide callbacks from the results adapter
*/

 public interface IAdapterCallback {
	/**
	 * 
	 * @param foundWordsList - Results of a search to be shared
	 */
	
		 void shareResults(ArrayList<StringBuffer> foundWordsList);
	     
	}
