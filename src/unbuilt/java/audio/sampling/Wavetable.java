/*
 * Holds size doubles in values, which loadData fills through the base class's transform. The
 * transform uses a workspace of 2 × capacity + 15 doubles that initWorkspace prepares in the
 * constructor.
 */
package audio.sampling;

public class Wavetable extends WavetableBase {
    public double[] values;
    public int size;
    public double scale;
    // scratch space filled by initWorkspace
    public double[] workspace;


    public Wavetable(int capacity){
        size = capacity;
        scale = capacity;
        if(workspace == null || workspace.length != capacity * 2 + 15){
            workspace = new double[capacity * 2 + 15];
        }
        initWorkspace(capacity, workspace);
        values = new double[capacity];
    }

    public void loadData(double[] data){
        // Input must be exactly size long, so for capacity 8 only an 8-element array passes;
        // values is handed to transform as its output argument.
        if (data.length != size) throw new IllegalArgumentException("The length of data can not match that of the wavetable");
        transform(size, data, workspace, values);
    }

}
