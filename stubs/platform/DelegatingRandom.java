// Stand-in for Kotlin AbstractPlatformRandom (library not available here): subclasses supply the java.util.Random to use.
package platform;

import java.util.Random;

public abstract class DelegatingRandom {
    /**
     * Only the factory is declared; Kotlin's class also provides nextInt and the other draws.
     */
    public abstract Random createRandom();
}
