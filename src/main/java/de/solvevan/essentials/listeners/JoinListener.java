package de.solvevan.essentials.listeners;

/**
 * Has no members and does not implement Listener, so it handles no events.
 */
public class JoinListener{

}
