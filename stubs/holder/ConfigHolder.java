// Stand-in for the Play services AppSet Dagger config holder (library not available here): the seven config dependencies.
package holder;

public final class ConfigHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
