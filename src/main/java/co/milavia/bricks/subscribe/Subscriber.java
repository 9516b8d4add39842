package co.milavia.bricks.subscribe;

/** Something that receives the results of requests and tasks it started (a fragment, an activity). */
public interface Subscriber {
}
