/*
 * Downloads a URL's response body as text with a blocking HTTP GET through the Apache HttpClient.
 * fetch creates a new client for each call, runs the request and hands the entity's stream to
 * readStream, which rebuilds the text line by line. Failures come back from fetch as null rather
 * than as exceptions.
 */
package com.braretec.cputool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpFetcher
{

    /**
     * Appends "\n" after each line, so "\r\n" endings become "\n" and any non-empty result ends
     * with a newline. A read error stops the loop and returns the text read so far, and the stream
     * is closed in every case.
     */
    private static String readStream(InputStream stream)
    {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(stream), 8192);
        StringBuilder response = new StringBuilder();

        try
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                response.append(line + "\n");
            }
        }
        catch (IOException ignored)
        {
        }
        finally
        {
            try
            {
                stream.close();
            }
            catch (IOException ignored)
            {
            }
        }

        return response.toString();
    }

    /**
     * Returns the body whatever the status code. It returns null when the request throws or the
     * response has no entity.
     */
    public static String fetch(String url)
    {
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpRequest = new HttpGet(url);
        String data = null;
        try
        {
            HttpResponse response = httpClient.execute(httpRequest);
            HttpEntity httpEntity = response.getEntity();
            if (httpEntity != null)
            {
                InputStream stream = httpEntity.getContent();
                String text = readStream(stream);
                stream.close();
                data = text;
            }
        }
        catch (Exception ignored)
        {
        }
        finally
        {
            // Runs on success and failure alike, releasing the connections because the client is
            // not kept after the call.
            httpClient.getConnectionManager().shutdown();
        }

        return data;
    }
}
