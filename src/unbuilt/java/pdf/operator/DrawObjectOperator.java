/*
 * Handles the Do content stream operator, drawing the named form XObject from the current
 * resources. Non-name operands and image XObjects are skipped, and an empty operand list throws
 * MissingOperandException.
 */
package pdf.operator;

import android.util.Log;

import com.tom_roush.pdfbox.contentstream.operator.MissingOperandException;

import pdf.content.XObject;
import pdf.form.FormXObject;
import pdf.form.TransparencyGroup;

import java.io.IOException;
import java.util.List;

import pdf.objects.PdfBaseObject;
import pdf.objects.PdfNames;

/**
 * The Do operator, draws an XObject.
 */
public class DrawObjectOperator extends OperatorBase
{
    
    @Override
    public String getName()
    {
        return "Do";
    }
    
    @Override
    public void process(PDFOperator operator, List<PdfBaseObject> arguments) throws IOException
    {
        if (arguments.isEmpty())
        {
            throw new MissingOperandException(operator, arguments);
        }
        PdfBaseObject objectName = arguments.get(0);
        if (!(objectName instanceof PdfNames))
        {
            return;
        }
        PdfNames name = (PdfNames) objectName;
        if (resources.getResources().isImageXObject(name))
        {
            return;
        }
        XObject xobject = resources.getResources().getXObject(name);
        // A null or non-form XObject falls through and is ignored.
        if (xobject instanceof FormXObject)
        {
            try
            {
                // The level is raised before the depth check and lowered in finally, so it stays
                // balanced even when the form is skipped or drawing throws.
                resources.increaseLevel();
                // Nesting deeper than 25 levels, such as a form that draws itself, is logged and
                // skipped rather than recursing further.
                if (resources.getLevel() > 25)
                {
                	Log.e("PdfBox-Android", "recursion is too deep, skipping form XObject");
                    return;
                }
                FormXObject form = (FormXObject) xobject;
                // Transparency groups take their own drawing path; all other forms go through
                // showForm.
                if (form instanceof TransparencyGroup)
                {
                    resources.showTransparencyGroup((TransparencyGroup) form);
                }
                else
                {
                    resources.showForm(form);
                }
            }
            finally
            {
                resources.decreaseLevel();
            }
        }
    }
}
