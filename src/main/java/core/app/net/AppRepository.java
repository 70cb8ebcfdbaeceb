package core.app.net;

/**
 * The model behind the view models; its data comes through ApiClient.
 */
public class AppRepository {
}
