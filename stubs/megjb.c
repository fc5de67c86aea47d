/* Stand-in for the native library megjb (not rebuilt): it holds nothing, so that
 * System.loadLibrary("megjb") finds a library. */
