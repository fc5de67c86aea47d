/* Stand-in for the game engine's native library megjb (not rebuilt): it holds nothing, so that
 * System.loadLibrary("megjb") finds a library. */
