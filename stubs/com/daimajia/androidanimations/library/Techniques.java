// Stand-in for AndroidViewAnimations Techniques (library not available here): the two slide animations the app plays.
package com.daimajia.androidanimations.library;

/**
 * Holds only two of the library's many techniques.
 */
public enum Techniques {
    SlideInUp,
    SlideOutDown
}
