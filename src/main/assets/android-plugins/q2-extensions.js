// The app's side of the page's native extensions (e.g. window.pushV2): q2Native.send hands a
// message to an extension with a callback id; the extension answers through q2Native.postMessage
// with that id, once or more (enrollment results come later than the request).
(function () {
  if (window.q2Native) {
    return;
  }
  var nextCallbackId = 1;
  var callbacks = {};
  window.q2Native = {
    send: function (extension, message, callback) {
      var callbackId = nextCallbackId++;
      if (callback) {
        callbacks[callbackId] = callback;
      }
      window[extension].receiveMessage(callbackId, JSON.stringify(message));
      return callbackId;
    },
    postMessage: function (callbackId, data) {
      var callback = callbacks[callbackId];
      if (callback) {
        callback(data);
      }
    }
  };
})();
