// Stand-in for AndroidX RecyclerView.State (library not available here).
package list;

public class ListState {
    public int count;

    public int itemCount() {
        return count;
    }
}
