/*
 * Turns backslash-u escapes of four hex digits into the characters they name, and copies every
 * other byte through as a character from 0 to 255.
 */
package melderia.apps.tools.util;

public class AsciiToUnicode
{
  static public AsciiToUnicode instance = new AsciiToUnicode();
  protected AsciiToUnicode() {    
  }

  /**
   * Reads len hex digits from offset, shifting the total left four bits per digit; 'a' to 'f' and
   * 'A' to 'F' give 10 to 15, and any other byte gives its value minus '0'.
   */
  private int convertToInt(byte[] bytes, int offset, int len) {
  int num = 0;
  
    if(len <= 8) { // 8 hex characters = 32 bits
      if(len <= bytes.length) {
        for(int i = offset ; i < (offset + len) ; i++) {
		int digit=0;
		if(bytes[i] >= 97 && bytes[i] <= 102)
			digit = (((int)bytes[i]) & 0x000000FF) - 97 + 10;
		else if(bytes[i] >= 65 && bytes[i] <= 70)
			digit = (((int)bytes[i]) & 0x000000FF) - 65 + 10;
		else
			digit = (((int)bytes[i]) & 0x000000FF) - 48;
          if(i > 0)
            num = num << 4;
          num += (digit & 0x000000FF);
        }
      }
    }
    return(num);
  }

  static public String convert(String text)
  {
    byte bytes[] = text.getBytes();
    int c = 0;
    StringBuffer b = new StringBuffer();
    int i = 0;
    while(i < bytes.length) {
      if(bytes[i] == '\\' && (i+5) < bytes.length && bytes[i+1] == 'u') {
        c = instance.convertToInt(bytes,i+2,4);
System.out.println(c);
        // Together with the i++ below, this skips all six bytes of the escape.
        i+=5;
      } else {
        c = ((int)bytes[i]) & 0x000000FF;
      }
      b.append((char)c);

      i++;
    }
    return b.toString();
  }
}
