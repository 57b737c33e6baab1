// Stand-in for datatransport's SQLiteEventStore.Function (a query run on the event database).
package store;

public interface QueryFunction {
    Object apply(Object input);
}
