/*
 * Supplies the text encoder list and a filter entry for each stream id.
 */
package filter.chain;

import model.FilterEntry;

import java.util.List;

import veltatro.TextEncoder;

public interface FilterSource {

    List<TextEncoder> getFilters();

    FilterEntry getEntry(String streamId);

}
