package load;

/** A request for data made by a screen to its loader. */
public abstract class LoadRequest {
}
