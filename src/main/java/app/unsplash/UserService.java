package app.unsplash;

/**
 * The users endpoints; the app calls none of them.
 */
public interface UserService {
}
