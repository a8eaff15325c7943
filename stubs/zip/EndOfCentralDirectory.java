// Stand-in for MultiDex ZipUtil.CentralDirectory (library not available here).
package zip;

public class EndOfCentralDirectory {
    public long centralDirectorySize;
    public long centralDirectoryOffset;

    public EndOfCentralDirectory(int kind) {
    }
}
