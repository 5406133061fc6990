/*
 * Takes an encoded message as a byte array to send.
 */
package framework.server;

public interface IMessageSender{
	void sendMessage(byte[] ba);
}
