/* Stand-in for the native library cgat-lib that CgmManager.init loads with System.loadLibrary:
   the statistics it served are computed in Java by the CGA replacement, so this library is empty. */
