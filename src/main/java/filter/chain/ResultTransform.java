package filter.chain;

import model.ResultNode;

/**
 * Interface for result transformation operations.
 */
public interface ResultTransform {

    /**
     * FilterChain feeds each transform's output into the next, in list order.
     */
    ResultNode apply(ResultNode result);
}
