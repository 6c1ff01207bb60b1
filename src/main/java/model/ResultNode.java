package model;

/**
 * A node of a filter chain's result; transforms and header sinks take and give these.
 */
public abstract class ResultNode
{
}
