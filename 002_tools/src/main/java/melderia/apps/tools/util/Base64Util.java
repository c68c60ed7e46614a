package melderia.apps.tools.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Decoder for a custom alphabet, not the standard Base64 table: digits come first and '_' and '='
 * are the last two symbols.
 */
public class Base64Util {    //Base64 解码
    static final String ALPHABET = //base 64 alphabet   字典的作用是提供一个对于一个数据的二进制的映射值码表
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_=";

    /**
     * Returns null when reading the decoded bytes as UTF-8 fails.
     */
    public static String decode(String data){
        String ret = null;
        try {
            byte[] bytes = decode(data.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            InputStreamReader isr = new InputStreamReader(bais,"UTF8");
            StringBuffer sb = new StringBuffer();
            for (int c=isr.read();c!=-1;c=isr.read()) {
                sb.append((char)c);
            }
            isr.close();
            ret = sb.toString();
        } catch (IOException ex) {
            Logger.getLogger(Base64Util.class.getName()).log(Level.SEVERE, null, ex);
        }
        return ret;

    }

    public static byte[] decode(byte[] encodedData) {
        long block = 0;  //accumulates the 6-bit values of the characters read
        int offset = 0;  //number of characters already collected in block
        // Six bits per input character, rounded down, e.g. 6 characters give 36 bits, which is 4
        // bytes.
        byte[] data = new byte[encodedData.length*6/8];  //create a byte data binary buffer
        int index = 0;   //index is byte array counter
        for(int i=0;i<encodedData.length;i++){        //loop through all the encoded characters
            block <<= 6;                              //make room for the next 6 bits
            // A byte outside the alphabet yields indexOf -1, which corrupts the block.
            block += ALPHABET.indexOf(encodedData[i]);//adds the character's position in the alphabet
            if(offset==3){                            //4 characters collected = 24 bits = 3 bytes
                for(int j=0;j<3;j++){
                    // Emits bits 23-16, then 15-8, then 7-0.
                    data[index] = (byte)((block>>(16-8*j))&0xff);  //0000_0000_1111_1111
                    index++;
                }
                offset=0;
                block=0;
            } else {
                offset++;
            }
        }
        // A trailing group of 2 characters is 12 bits: 1 byte is kept and the low 4 bits are
        // dropped. A trailing group of 3 characters is 18 bits: 2 bytes are kept and 2 bits are
        // dropped.
        if(offset>0) {                                //characters left over at the end
            int remainBits = offset*6;                //remain bits
            int count = remainBits/8;                 //remain bytes
            block>>=remainBits%8;                     //drop the bits that don't fill a whole byte
            for(int j=0;j<count;j++){
                data[index] = (byte) ( ( block>>( 8*(count-1) - 8*j ) ) & 0xff ) ;
                index++;
            }
        }
        return data;
    }
}
