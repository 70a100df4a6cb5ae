package app.codec;

import A.Logger;

import app.background2.AdRequestHolder;

import java.io.ByteArrayOutputStream;

import org.spongycastle.util.encoders.DecoderException;
import org.spongycastle.util.encoders.EncoderException;

public final class HexCodec {
	
	public static final AdRequestHolder hexEncoder = new AdRequestHolder(1);

	public static byte[] encode(
			final int n,
			final byte[] buf)
	{
		final ByteArrayOutputStream bOut = new ByteArrayOutputStream();

		try
		{
			final AdRequestHolder encoder = hexEncoder;
			for (int i = 0; i < n; i++)
			{
				final byte b = buf[i];
				final byte[] table = (byte[]) encoder.encodingTable;
				bOut.write(table[(b & 0xff) >>> 4]);
				bOut.write(table[b & 0xf]);
			}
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
