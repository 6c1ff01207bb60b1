package pdf.operator;

import java.io.IOException;
import java.util.List;

import com.tom_roush.pdfbox.contentstream.PDFStreamEngine;
import com.tom_roush.pdfbox.cos.COSBase;

/**
 * A content stream operator that acts upon a page's content.
 */
public abstract class OperatorBase
{
    /**
     * Must be set through setResources before process is called, since operators such as Do
     * dereference it.
     */
    public PDFStreamEngine resources;

    /**
     * This will process the operator.
     *
     * @param operator The operator that is part of the stream.
     * @param arguments The list of arguments.
     *
     * @throws IOException If there is an error processing the operation.
     */
    public abstract void process(PDFOperator operator, List<COSBase> arguments) throws IOException;

    /**
     * The operator name.
     *
     * @return The name of the operator.
     */
    public abstract String getName();

    /**
     * true if all the given arguments are of the given type.
     *
     * @param arguments the list of arguments
     * @param type the type of object to check the arguments for
     * @return true iff all the arguments are of the given type.
     */
    public boolean allOperandsOfType(List<COSBase> arguments, Class<?> type)
    {
        // An empty list yields true. The loop stops at the first argument that is not an instance
        // of type.
        boolean result = true;
        for (COSBase argument : arguments)
        {
            if (!type.isInstance(argument))
            {
                result = false;
                break;
            }
        }
        return result;
    }

    public void setResources(PDFStreamEngine resources)
    {
        this.resources = resources;
    }
}
