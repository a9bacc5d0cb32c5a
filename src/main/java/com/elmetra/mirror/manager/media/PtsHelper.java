/*
 * Keeps presentation times in static fields shared across the process. setPTS and getPts pass the
 * latest encoder pts in milliseconds, and compute turns timestamps into offsets from the first one
 * seen.
 */
package com.elmetra.mirror.manager.media;

public class PtsHelper {
	  private static long firstPts=0;
	  private static boolean firstPtsSet=false;
	  private static long pts=0;
	  
	  public static void setPTS(long pts1){
		  pts = pts1;
	  }
	  
	  public static long getPts(){
		  return pts;
	  }
	  
	  
	  /**
	   * Values longer than 13 digits are divided by 1000, so 12345678901234 becomes 12345678901.
	   * The first call returns 0; later calls subtract that first value, which is static and so
	   * shared by all instances.
	   */
	  public long compute(long presentationTimeUs){
		  String strTime = "" + presentationTimeUs;
		  if (strTime.length() > 13) {
			  presentationTimeUs /= 1000;
		  }
		  if (!firstPtsSet) {
			  firstPts = presentationTimeUs;
			  firstPtsSet = true;
		      return 0;
		  } else {
		      return presentationTimeUs - firstPts;
		  }
	  }

}
