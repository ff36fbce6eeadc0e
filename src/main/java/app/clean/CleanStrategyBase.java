package app.clean;

/**
 * Common type of the per-function strategies RecommendTaskHolder and app.clean3.CleanStrategy
 * pick for a function id or title; each strategy class is built with the mode it serves.
 */
public interface CleanStrategyBase {
}
