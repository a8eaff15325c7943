/*
 * Random source that returns ThreadLocalRandom.current() for the calling thread, checked with
 * Intrinsics as a non-null value before it is returned.
 */
package util.random;

import platform.DelegatingRandom;

import util.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class CurrentThreadRandom extends DelegatingRandom {
    @Override // platform.DelegatingRandom
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkExpressionValue("current()", current);
        return current;
    }
}
