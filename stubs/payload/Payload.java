// Stand-in for the minified list library's change payload, which app/wrapper/TypedPayload implements.
package payload;

public interface Payload {
}
