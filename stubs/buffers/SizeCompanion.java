// Stand-in for the minified flatbuffers runtime's shared helper, which app/flatbuffers/table/FlatTable
// makes once on first use.
package buffers;

public final class SizeCompanion {
    public static SizeCompanion instance;
}
