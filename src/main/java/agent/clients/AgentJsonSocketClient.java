package agent.clients;

import agent.Action;
import agent.CancelCommandResult;
import agent.CommandResult;
import agent.ConsolidateCommandResult;
import agent.GendocCommandResult;
import agent.json.JsonUtils;
import agent.model.cl.ArgumentCL;
import agent.model.cl.ArgumentCL_Boleta;
import agent.model.cl.ArgumentCL_DOC;
import agent.model.cl.OperationCL;
import agent.model.cl.OperationCL_Boleta;
import agent.model.cl.OperationCL_DOC;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Cliente para el "Agente". Punto de entrada para cualquier comunicacion.
 */
public class AgentJsonSocketClient {

    private static Integer timeout;

    public static void setTimeout(int timeout) {
        AgentJsonSocketClient.timeout = timeout;
    }

    /**
     * Methodo que utiliza cliente para ejecutar el comando "gendoc" del Agente.
     *
     * @param docType Tipo de Documento
     * @param op      Objeto polimorfico, puede ser Guia o Boleta.
     * @return Respuesta del Agente.
     */
    public static GendocCommandResult callGendoc(String docType, OperationCL op) {
        ArgumentCL m_args;

        // Determine which type of operation "op" is an instance of
        if (op instanceof OperationCL_Boleta) {
            // Typecast is safe
            m_args = new ArgumentCL_Boleta((OperationCL_Boleta) op);
        } else {
            // Cast to DOC by default (safe?).
            m_args = new ArgumentCL_DOC((OperationCL_DOC) op);
        }

        m_args.setDocType(docType);

        // Create new Action to send to Agent
        Action gendocAction = new Action();
        gendocAction.setAction("gendoc");
        gendocAction.setArgs(m_args);

        CommandResult rawCommandResult = null;

        // Call command. Result arrives as JSON string.
        rawCommandResult = callCommand(gendocAction);

        String resultJsonString = rawCommandResult.getResult().toString();

        GendocCommandResult finalResult = new GendocCommandResult();

        if (rawCommandResult.isSuccess()) {
            // Decode JSON string to GendocCommandResult class.
            finalResult = JsonUtils.decode(GendocCommandResult.class, resultJsonString);
            finalResult.setSuccess(true);
        } else {
            // Fetch error message.
            finalResult.setErrorMessage(rawCommandResult.getErrorMessage());
        }

        return finalResult;
    }

    /**
     * Methodo que utiliza cliente para ejecutar el comando "consolidate" del Agente.
     *
     * @param docId Identificador del Documento a Consolidar.
     * @param path  Segundo argumento del comando; "0" lo omite.
     * @return Respuesta del Agente.
     */
    public static ConsolidateCommandResult callConsolidate(UUID docId, String path) {
        Action consolidateAction = new Action();
        consolidateAction.setAction("consolidate");
        if (path.equals("0")) {
            consolidateAction.setArgs(docId.toString());
        } else {
            consolidateAction.setArgs(docId.toString() + ";" + path);
        }

        CommandResult rawCommandResult = null;
        rawCommandResult = callCommand(consolidateAction);

        String resultJsonString = rawCommandResult.getResult().toString();

        ConsolidateCommandResult finalResult = new ConsolidateCommandResult();

        if (rawCommandResult.isSuccess()) {
            finalResult = JsonUtils.decode(ConsolidateCommandResult.class, resultJsonString);
            finalResult.setSuccess(true);
        } else {
            finalResult.setErrorMessage(rawCommandResult.getErrorMessage());
        }

        return finalResult;
    }

    /**
     * Methodo que utiliza cliente para ejecutar el comando "cancel" del Agente.
     *
     * @param docId Identificador del Documento a Cancelar.
     * @return Respuesta del Agente.
     */
    public static CancelCommandResult callCancel(UUID docId) {

        Action cancelAction = new Action();
        cancelAction.setAction("cancel");
        cancelAction.setArgs(docId.toString());

        CommandResult rawCommandResult = null;

        rawCommandResult = callCommand(cancelAction);
        String resultJsonString = rawCommandResult.getResult().toString();

        CancelCommandResult finalResult = new CancelCommandResult();
        if (rawCommandResult.isSuccess()) {
            String status = JsonUtils.decode(String.class, resultJsonString);

            finalResult.setStatus(status);
            finalResult.setSuccess(true);
        } else {
            finalResult.setErrorMessage(rawCommandResult.getErrorMessage());
        }
        return finalResult;
    }

    /**
     * Methodo que envia el comando al Agente con los datos serializados e interpreta la respuesta.
     *
     * @param jsonArgument Argumentos para el Comando
     * @return Respuesta del Agente.
     */
    public static String callCommand(String jsonArgument) {
        String responseString = "";
        try {
            // Guardamos Los argumentos de Json en un archivo.
            saveGendocJsonArguments(jsonArgument);

            // La oración es convertida a un array de bytes.
            byte[] buffer = jsonArgument.getBytes("UTF-8");

            // Llamamnos al Agente y en retorno recibimos su respuesta Serializada.
            buffer = callAgentCommand(buffer);

            // Convertimos la respuesta de bytes a texto.
            responseString = new String(buffer, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
        }
        return responseString;
    }

    /**
     * @param action Comando para el Agente.
     * @return Respuesta del Agente.
     */
    private static CommandResult callCommand(Action action) {
        // Call command (Argument => serialized class to JSON string)
        // Decode response from JSON string to CommandResult class.
        CommandResult result = JsonUtils.decode(CommandResult.class, callCommand(JsonUtils.encode(action)));

        // Encode result from Agent into JSON string
        result.setResult(JsonUtils.encode(result.getResult()));

        // Return agent call's result
        return result;
    }

    private static byte[] callAgentCommand(byte[] cmd) {
        byte[] response = null;
        Socket socket = null;
        try {
            // Specify target.
            String remoteAddress = "localhost";
            int port = Integer.getInteger("autoventa.agent.port", 11000);

            // Open socket connection.
            socket = new Socket(remoteAddress, port);
            if (timeout != null) {
                socket.setSoTimeout(timeout);
            }
            // Create stream using the socket's output.
            DataOutputStream dataOutputStream = new DataOutputStream(socket.getOutputStream());

            // Transmit buffer through the stream.
            dataOutputStream.write(cmd);

            // Create input stream from socket's input.
            BufferedInputStream inputStream = new BufferedInputStream(socket.getInputStream());

            // Store response from server (Agent)
            response = readToEnd(inputStream);

            // Close socket.
            socket.close();
        } catch (Exception ex) {
            // On exception, create empty CommandResult
            CommandResult empty = new CancelCommandResult();
            empty.setSuccess(false);
            empty.setErrorMessage(ex.getMessage());
            response = null;

            try {
                // Return CommandResult as serialized JSON array of bytes.
                return JsonUtils.encode(empty).getBytes("UTF-8");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
            }
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
        return response;
    }

    private static byte[] readToEnd(BufferedInputStream bufferInputStream) throws IOException {
        // Buffer for storing chunks of data from stream.
        byte[] chunk = new byte[1024];

        // Buffer to store complete data from stream
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // Number of bytes read in current chunk
        int size = 0;
        while ((size = bufferInputStream.read(chunk)) > 0) {
            // Store new
            output.write(chunk, 0, size);
        }

        // Return complete data from stream
        return output.toByteArray();
    }

    private static void saveGendocJsonArguments(String jsonArgument) {
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");

        File logDirectory = new File("logs");
        String logDirectoryPath = logDirectory.getAbsolutePath();
        File logDirectoryFile = new File(logDirectoryPath);
        if (!logDirectoryFile.exists()) {
            logDirectoryFile.mkdir();
        }
        File logFilePath = new File(logDirectoryPath + File.separator + dateFormatter.format(new Date()) + ".log");
        String logFileAbsolutePath = logFilePath.getAbsolutePath();

        try {
            FileOutputStream fileOut = new FileOutputStream(logFileAbsolutePath, true);
            fileOut.write(jsonArgument.getBytes());
            fileOut.close();
        } catch (IOException ex) {
        }
    }
}
