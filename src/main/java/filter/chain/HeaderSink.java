/*
 * Accepts a result node stored under a string property key.
 */
package filter.chain;

import model.ResultNode;

public interface HeaderSink {

    void addProperty(String key, ResultNode value);

}
