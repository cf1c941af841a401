package com.obroren.dcm.common.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class reads *only* ASCII character files. No message encodings are
 * handled.
 */
public abstract class FastReader
{
   private int m_iBufferSize;

   /**
    * Constructor.
    */
   public FastReader()
   {
      // Default initial line buffer of 100 chars; it doubles whenever one line fills the whole
      // buffer.
      this(100);
   }

   /**
    * Constructor.
    *
    * @param iInitLineBufferSize The initial size of the temporary line buffer.
    */
   public FastReader(int iInitLineBufferSize)
   {
      m_iBufferSize = iInitLineBufferSize;
   }

   /**
    * This method is a callback for subclasses and gets called for each line found between the start line index
    * and the end line index, inclusive. An empty line has an end index below its start index. The buffer passed in
    * is the internal buffer used to read in line data and can get resized or discarded after this method returns.
    * Do not store the reference to it unless you know what you are doing.
    *
    * @param acBuffer     A potentially valid line of data.
    * @param iStartIndex The starting index of a valid line.
    * @param iEndIndex   The ending index of a valid line.
    */
   public abstract void processLine(char[] acBuffer, int iStartIndex, int iEndIndex);

   /**
    * This method reads the given file input stream and parses out lines, ignoring the cr, lf, and cr-lf line endings.
    * This method closes the input stream when complete.
    *
    * @param objIn The file input stream.
    *
    * @throws java.io.IOException If an exception occurs during read.
    */
   public void read(InputStream objIn)  throws IOException
   {
      // Chunk 1
      byte[] abByteBuf = new byte[m_iBufferSize];
      char[] acCharBuf = new char[m_iBufferSize];
      char cChar;
      int iStartLineIndex = 0;
      int iLeftover;
      int iNextChar = 0;
      // A stream that is empty at the start returns -1 here, which the checks below treat as no
      // data.
      int iNumChars = objIn.read(abByteBuf, 0, abByteBuf.length);
      int iLenRead;
      boolean boolCheckFirstOfChunk = false;

      convert(abByteBuf, 0, iNumChars, acCharBuf, 0, iNumChars);

      // The unfinished line at the end of a chunk is shifted to the left
      // before the next chunk is read; the buffer grows if the line fills it.
      while (true)
      {
         // Discover line endings
         while (iNextChar < iNumChars)
         {
            cChar = acCharBuf[iNextChar];
            if (cChar == '\n' || cChar == '\r')
            {
               // A line that ends right after the previous one gives an end index below its start
               // index, which is the empty-line case.
               processLine(acCharBuf, iStartLineIndex, iNextChar - 1);
               if (cChar == '\r')
               {
                  // A '\r' that is the last char of the chunk may be the first half of a "\r\n"
                  // pair, so the '\n' is checked when the next chunk arrives.
                  if (iNextChar == iNumChars - 1)
                  {
                     boolCheckFirstOfChunk = true;
                  }
                  else if (acCharBuf[iNextChar + 1] == '\n')
                  {
                     // Skips the '\n' of a "\r\n" pair so the pair ends only one line.
                     iNextChar++;
                  }
               }
               iStartLineIndex = iNextChar + 1;
            }
            iNextChar++;
         }

         // We are done with the chunk.
         iLeftover = 0;
         if (iStartLineIndex < iNumChars)
         {
            // Line extends beyond the chunk.
            iLeftover = iNumChars - iStartLineIndex;
            // The unfinished line fills the buffer, so no room is left to read; doubling both
            // buffers keeps byte and char offsets equal.
            if (iLeftover == acCharBuf.length)
            {
               // Create new buffer that is bigger
               m_iBufferSize = m_iBufferSize << 1;

               byte[] abTmpByteBuf = new byte[m_iBufferSize];
               char[] acTmpCharBuf = new char[m_iBufferSize];

               System.arraycopy(abByteBuf, 0, abTmpByteBuf, 0, abByteBuf.length);
               System.arraycopy(acCharBuf, 0, acTmpCharBuf, 0, acCharBuf.length);

               abByteBuf = abTmpByteBuf;
               acCharBuf = acTmpCharBuf;
            }

            // Shift the leftover line piece to the left
            System.arraycopy(acCharBuf, iStartLineIndex, acCharBuf, 0, iLeftover);
         }

         // Read the next chunk.  Note if the inputstream actually has data to
         // read it is not supposed to return empty arrays, but we'll check this
         // just to be careful.
         do
         {
            // Reads after the leftover so the partial line and the new bytes are contiguous at
            // index 0.
            iLenRead = objIn.read(abByteBuf, iLeftover, abByteBuf.length - iLeftover);
         } while (iLenRead == 0);
         if (iLenRead <= 0) break;

         // Rebases the scan position onto the shifted buffer; after a full scan this points at the
         // first char after the leftover.
         iNextChar -= iNumChars;
         iStartLineIndex = iNextChar;
         iNumChars = iLenRead + iLeftover;
         convert(abByteBuf, iLeftover, iNumChars, acCharBuf, iLeftover, iNumChars);

         // Optimized checking of (cr, lf) endings when they reside on
         // chunk boundaries
         if (boolCheckFirstOfChunk)
         {
            boolCheckFirstOfChunk = false;
            // Drops the '\n' that completes a "\r\n" split across chunks, so it doesn't produce an
            // extra empty line.
            if (acCharBuf[0] == '\n')
            {
               iStartLineIndex++;
               iNextChar++;
            }
         }
      }

      // Clean up the leftover line piece
      if (iLeftover > 0)
      {
         // The last line may have no line ending, so it is delivered here.
         processLine(acCharBuf, 0, iLeftover - 1);
      }

      // The stream is closed only on normal completion; an IOException from read leaves it open.
      objIn.close();
   }

   /**
    * Converts ASCII bytes to 2-byte chars. The bytes array is assumed to be an array of ASCII bytes.
    *
    * @param abInput  The array of ASCII bytes.
    * @param iByteStart   The starting byte offset.
    * @param ByteEnd    The ending byte offset (non-inclusive).
    * @param acOutput The output array of 2 byte chars.
    * @param iCharStart   The starting char offset.
    * @param iCharEnd   The ending char offset (non-inclusive).
    *
    * @return The number of chars written.
    *
    * @throws IllegalArgumentException If the length of input is greater than the length of output.
    */
   private int convert(byte[] abInput, int iByteStart, int ByteEnd, char[] acOutput, int iCharStart, int iCharEnd)
      throws IllegalArgumentException
   {
      int iByteOff;
      int iCharOff;
      int iVal;

      if (ByteEnd - iByteStart > iCharEnd - iCharStart)
      {
         throw new IllegalArgumentException("Invalid byte and/or char array offsets");
      }

      for (iCharOff = iCharStart, iByteOff = iByteStart; iByteOff < ByteEnd; )
      {
         iVal = abInput[iByteOff++];

         if (iVal >= 0)
         {
            acOutput[iCharOff++] = (char) iVal;
         }
         else
         {
            // Maps negative signed bytes back to 128..255, e.g. byte -1 becomes char 255 (Latin-1,
            // not a decoding of multi-byte text).
            acOutput[iCharOff++] = (char) (256 + iVal);
         }
      }

      return iCharOff - iCharStart;
   }
}
