package model;

/**
 * The entry a filter source holds under a stream id.
 */
public class FilterEntry
{
}
