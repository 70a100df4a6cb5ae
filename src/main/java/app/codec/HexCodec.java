package app.codec;

import logging.Logger;

import org.spongycastle.util.encoders.HexEncoder;

import java.io.ByteArrayOutputStream;

import org.spongycastle.util.encoders.DecoderException;
import org.spongycastle.util.encoders.EncoderException;

public final class HexCodec {
	
	public static final HexEncoder hexEncoder = new HexEncoder();

	public static byte[] encode(
			final int n,
			final byte[] buf)
	{
		final ByteArrayOutputStream bOut = new ByteArrayOutputStream();

		try
		{
			hexEncoder.encode(buf, 0, n, bOut);
		}
		catch (final Exception e)
		{
			throw new EncoderException(
					Logger.appendMessage(e, new StringBuilder("exception encoding Hex string: ")),
					e);
		}
		return bOut.toByteArray();
	}

	public static byte[] decode(
			final String data)
	{
		final ByteArrayOutputStream bOut = new ByteArrayOutputStream();

		try
		{
			hexEncoder.decode(data, bOut);
		}
		catch (final Exception e)
		{
			throw new DecoderException(
					Logger.appendMessage(e, new StringBuilder("exception decoding Hex string: ")),
					e);
		}
		return bOut.toByteArray();
	}
}
