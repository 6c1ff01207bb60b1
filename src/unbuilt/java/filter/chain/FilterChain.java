/*
 * Builds a decoding pipeline from the builder's settings: chain elements narrowed by the allowed
 * node types, a header sink factory, encoders and result transforms. Each decode call runs the
 * input through a fresh Session and then passes the result through every transform in list order.
 */
package filter.chain;

import model.BaseNode;
import model.ResultNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import veltatro.TextEncoder;

import elements.ChainElement;

import engine.DefaultFilterSource;
import engine.DefaultHeaderSink;
import engine.Session;

/**
 * Runs input through a {@link Session} and then through each {@link ResultTransform}.
 */
public class FilterChain {

    public static class Builder {

        public final List<ChainElement> elements = new ArrayList<>();

        public final List<TextEncoder> filters = new ArrayList<>();

        public final List<ResultTransform> transforms = new ArrayList<>();

        public Set<Class<? extends BaseNode>> allowedTypes = Session.defaultTypes();

        public HeaderSinkFactory processor;

        /**
         * Returns the configured factory. When none is set, it returns a new factory on each call,
         * and that factory wraps the source in a DefaultHeaderSink.
         */
        public final HeaderSinkFactory getProcessorOrDefault() {
            if (processor != null) {
                return processor;
            } else {
                return new HeaderSinkFactory() {
                    @Override
                    public HeaderSink createSink(FilterSource source) {
                        return new DefaultHeaderSink(source);
                    }
                };
            }
        }

        public FilterChain build() {
            return new FilterChain(this);
        }
    }
    
    
    public final List<ChainElement> elements;

    public final HeaderSinkFactory processor;

    public final List<TextEncoder> filters;

    public final List<ResultTransform> transforms;

    public FilterChain(Builder builder) {
        this.elements = Session.selectElements(builder.elements, builder.allowedTypes);
        this.processor = builder.getProcessorOrDefault();
        // The transform and filter lists are the builder's own list objects, not copies, so adding
        // to the builder afterwards also changes this chain.
        this.transforms = builder.transforms;
        this.filters = builder.filters;
        processor.createSink(new DefaultFilterSource(filters, Collections.emptyMap()));
    }

    public final Session newSession() {
        return new Session(elements, processor, filters);
    }

    public ResultNode decode(String input) {
        if (input == null) {
            throw new NullPointerException("input must not be null");
        }
        return applyTransforms(newSession().run(input));
    }

    /**
     * Each transform receives the previous transform's output, and with an empty list the input
     * comes back unchanged.
     */
    public final ResultNode applyTransforms(ResultNode r) {
        for(ResultTransform t : transforms) {
            r = t.apply(r);
        }
        return r;
    }

}
