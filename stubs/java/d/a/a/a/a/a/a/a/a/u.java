/*
 * Stand-in for the chat SDK's shrunk Jingle classes: the payload of a Jingle packet. The app's
 * session sends it as it is; this stand-in carries no content.
 */
package d.a.a.a.a.a.a.a.a;

public class u {
}
