package pdf.operator;

import java.util.concurrent.ConcurrentMap;

import com.tom_roush.pdfbox.cos.COSDictionary;

/**
 * An operator in a PDF content stream.
 */
public final class PDFOperator
{
    /**
     * Operator instances are shared by name across threads and callers.
     */
    public static final ConcurrentMap<String, PDFOperator> OPERATORS =
            new java.util.concurrent.ConcurrentHashMap<>();

    public final String name;
    /**
     * Cached instances are shared, so parameters and imageData set on one are seen by every holder
     * of the same name.
     */
    public COSDictionary parameters;
    public byte[] imageData;

    /**
     * Constructor.
     * @param operator is the name of the operator
     */
    public PDFOperator(String operator)
    {
        name = operator;
        // Names starting with "/" are rejected with IllegalArgumentException.
        if (operator.startsWith("/"))
        {
            throw new IllegalArgumentException(
                    "Operators are not allowed to start with / '" + operator + "'");
        }
    }

    /**
     * retrieve an instance of the operator object.
     *
     * @param operator - the String representation of the operator.
     *
     * @return The operator for that string.
     */
    public static PDFOperator getOperator(String operator)
    {
        PDFOperator pdfOperator;
        if (operator.equals("ID") || "BI".equals(operator))
        {
            // ID and BI carry their own data, so they always get a fresh instance
            pdfOperator = new PDFOperator(operator);
        }
        else
        {
            pdfOperator = OPERATORS.get(operator);
            if (pdfOperator == null)
            {
                // putIfAbsent returns the earlier value. A non-null result means another thread
                // stored first, and its instance is used. Null means ours was stored, and it is
                // read back from the map.
                pdfOperator = OPERATORS.putIfAbsent(operator, new PDFOperator(operator));
                if (pdfOperator == null)
                {
                    pdfOperator = OPERATORS.get(operator);
                }
            }
        }
        return pdfOperator;
    }
    
    public byte[] getImageData()
    {
		return imageData;
	}

    /**
     * This will get the operation that this object matches.
     *
     * @return The operation of this object.
     */
    public String getName()
    {
        return name;
    }

    public void setImageData(byte[] imageData)
    {
		this.imageData = imageData;
	}

	/**
     * Sets the operator's parameters.
     *
     * @param value the parameters
     */
    public void setParameters(COSDictionary value)
    {
        this.parameters = value;
    }

    @Override
    public String toString()
    {
        return "PDFOperator{" + name + "}";
    }
}
